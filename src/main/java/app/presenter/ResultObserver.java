/*
 * Casts each emitted value to Boolean, passes it to the base observer and then sets it as the
 * liked state on the owning presenter's view.
 */
package app.presenter;

import com.tw.mp3.bean.BaseObserver;

import app.base.mvp.BaseView;

public class ResultObserver extends BaseObserver {

    public final FavoritePresenter owner;

    public ResultObserver(FavoritePresenter owner, BaseView view) {
        super(view);
        this.owner = owner;
    }

    @Override
    public void onNext(Object o) {
        Boolean isAlbum = (Boolean) o;
        super.onNext(isAlbum);
        owner.view.setLiked(isAlbum);
    }
}
