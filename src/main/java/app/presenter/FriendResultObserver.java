/*
 * Casts each emitted value to FriendEntity, runs the base observer's handling, then shows it
 * through the comment presenter's view; a value of any other type fails the cast.
 */
package app.presenter;

import app.base.mvp.BaseView;
import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.FriendEntity;

public class FriendResultObserver extends BaseObserver {
    public final CommentPresenter presenter;

    public FriendResultObserver(CommentPresenter presenter, BaseView appView, boolean showProgress) {
        super( appView, showProgress);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object friend) {
        super.onNext((FriendEntity)friend);
        presenter.view.showFriend((FriendEntity)friend);
    }
}
