/*
 * Passes a single PingLunEntity result to CommentPresenter's view through showComment, after
 * BaseObserver's own onNext handling.
 */
package app.presenter;

import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.PingLunEntity;

import app.base.mvp.BaseView;

public class CommentObserver extends BaseObserver {

    public final CommentPresenter presenter;

    public CommentObserver(CommentPresenter o, BaseView view, boolean active) {
        super(view, active);
        presenter = o;
    }

    @Override
    public void onNext(Object o) {
        PingLunEntity comment = (PingLunEntity) o;
        super.onNext(comment);
        // When the view is null, the comment is dropped without error.
        if (presenter.view != null) {
            presenter.view.showComment(comment);
        }
    }
}
