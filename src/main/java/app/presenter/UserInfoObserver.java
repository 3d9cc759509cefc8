/*
 * Casts each emitted value to DataUserEntity, lets the base observer handle it, then hands it to
 * the presenter's view to show the user info.
 */
package app.presenter;

import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.DataUserEntity;

import app.base.mvp.BaseView;

public class UserInfoObserver extends BaseObserver {
    public final UserPresenter presenter;

    public UserInfoObserver(UserPresenter owner, BaseView view, boolean showErrorView) {
        super(view, showErrorView);
        this.presenter = owner;
    }

    @Override
    public void onNext(Object o) {
        DataUserEntity entity = (DataUserEntity) o;
        super.onNext(entity);
        presenter.view.showUserInfo(entity);
    }
}
