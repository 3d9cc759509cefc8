/*
 * Handles a successful login response: after the base observer handles the user, it saves the
 * password encrypted in shared preferences, then, if the presenter still has a view, shows a
 * success title and passes the user to that view.
 */
package app.presenter;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.DataUserEntity;

import tw.free.music.downloader.mp3.download.R;

import app.base.mvp.BaseView;
import app.cache.util.AppUtils;
import app.util.SharedPrefsUtils;
import app.util2.StringUtils;
import app.view.LoginView;

public class LoginObserver extends BaseObserver<DataUserEntity> {
    public final PlaylistPresenter3 presenter;
    public final String password;

    public LoginObserver(PlaylistPresenter3 presenter, BaseView view, boolean isBusiness, String password) {
        super(view, isBusiness);
        this.presenter = presenter;
        this.password = password;
    }

    @Override
    public void onNext(DataUserEntity user) {
        super.onNext(user);
        SharedPrefsUtils.put(BaseApp.getInstance(), "USER_PASSWORD", AppUtils.aesEncryptBase64(password));
        // The view is read when the response arrives and checked for null, so nothing is shown if
        // no view is attached.
        BaseView view = presenter.view;
        if (view != null) {
            // The cast requires the attached view to be a LoginView.
            StringUtils.setTitleFromResource((LoginView) view, R.string.login_success);
            presenter.view.onLoginSuccess(user);
        }
    }
}
