/*
 * Handles a successful password-binding result. The result, cast to DataUserEntity, goes to the
 * base observer. The password given at construction is stored encoded in shared preferences, and
 * the owning presenter's view, when not null, shows a success title and the user info.
 */
package app.presenter;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.DataUserEntity;

import app.base.mvp.BaseView;
import app.cache.util.AppUtils;
import app.util.SharedPrefsUtils;
import app.util2.StringUtils;
import tw.free.music.downloader.mp3.download.R;

public class PasswordBindObserver extends BaseObserver {
    public final String password;
    public final PlaylistPresenter3 owner;

    public PasswordBindObserver(PlaylistPresenter3 owner, BaseView view, boolean showErrorView, String password) {
        super(view, showErrorView);
        this.password = password;
        this.owner = owner;
    }

    @Override
    public void onNext(Object o) {
        DataUserEntity entity = (DataUserEntity) o;
        super.onNext(entity);
        // The stored value comes from the constructor's password, not from the response, and this
        // write runs even when the view is null.
        SharedPrefsUtils.put(BaseApp.getInstance(), "USER_PASSWORD", AppUtils.aesEncryptBase64(password));
        if (owner.view != null) {
            StringUtils.setTitleFromResource(owner.view, R.string.bingding_success);
            owner.view.showUserInfo(entity);
        }
    }
}
