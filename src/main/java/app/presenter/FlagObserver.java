/*
 * Casts each emitted value to Boolean, lets the base observer handle it first, then sets the
 * owning presenter's view collected state to that same value.
 */
package app.presenter;

import com.tw.mp3.bean.BaseObserver;

import app.base.mvp.BaseView;

public class FlagObserver extends BaseObserver {
    public final FavoritePresenter owner;

    public FlagObserver(FavoritePresenter owner, BaseView view) {
        super(view);
        this.owner = owner;
    }

    @Override
    public void onNext(Object o) {
        Boolean flag = (Boolean) o;
        super.onNext(flag);
        owner.view.setCollected(flag);
    }
}
