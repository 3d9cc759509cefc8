/*
 * Handles a successful password-edit result. The returned string goes to the base observer, and
 * the password given at construction is saved encoded under USER_PASSWORD.
 */
package app.presenter;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.BaseObserver;

import app.base.mvp.BaseView;
import app.cache.util.AppUtils;
import app.util.SharedPrefsUtils;
import app.util2.StringUtils;
import tw.free.music.downloader.mp3.download.R;

public class PasswordEditObserver extends BaseObserver {
    public final String password;
    public final PlaylistPresenter3 owner;

    public PasswordEditObserver(PlaylistPresenter3 owner, BaseView view, boolean showErrorView, String password) {
        super(view, showErrorView);
        this.password = password;
        this.owner = owner;
    }

    @Override
    public void onNext(Object o) {
        // A result that is not a String makes this cast throw before anything is saved.
        String passwordReturn = (String) o;
        super.onNext(passwordReturn);
        SharedPrefsUtils.put(BaseApp.getInstance(), "USER_PASSWORD", AppUtils.aesEncryptBase64(password));
        // Reads the presenter's current view, not the one passed to super, so it checks for null
        // before showing the change.
        if (owner.view != null) {
            StringUtils.setTitleFromResource(owner.view, R.string.edit_success);
            owner.view.showPasswordChanged(passwordReturn);
        }
    }
}
