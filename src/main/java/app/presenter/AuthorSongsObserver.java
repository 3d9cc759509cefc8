/*
 * Forwards a string result to the presenter's view by showing its error state once the base class
 * has handled the value.
 */
package app.presenter;

import com.tw.mp3.bean.BaseObserver;

import app.base.mvp.BaseView;
import app.view.HomeView;

public class AuthorSongsObserver extends BaseObserver<String> {
    public final AuthorSongsPresenter presenter;

    public AuthorSongsObserver(AuthorSongsPresenter presenter, BaseView view, boolean isBusiness) {
        super(view, isBusiness);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String baseEntity) {
        super.onNext(baseEntity);
        // The presenter's current view is read at delivery time, and nothing is shown when it is
        // null.
        BaseView view = presenter.view;
        if (view != null) {
            ((HomeView) view).showError();
        }
    }
}
