package app.view;

import com.tw.mp3.bean.DataUserEntity;

import app.base.mvp.BaseView;

/**
 * The profile edit screen.
 */
public interface UserView extends BaseView {
    /**
     * The whole profile arrives as one DataUserEntity.
     */
    void showUserInfo(DataUserEntity user);
}
