package app.view;

import com.tw.mp3.bean.DataUserEntity;

import app.base.mvp.BaseView;

/**
 * The login and account screens.
 */
public interface LoginView extends BaseView {
    /**
     * Same signature as Activity.setTitle(CharSequence), so an implementing activity meets it with
     * that method.
     */
    void setTitle(CharSequence title);

    void onLoginSuccess(DataUserEntity user);

    void showToken(String token);

    void showNameChanged(String name);

    void showPasswordChanged(String password);

    void showUserInfo(DataUserEntity user);
}
