package app.presenter;

import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.FindEntity;

import app.base.mvp.BaseView;

/**
 * Passes the loaded discover page (banners, recommendations) to the view.
 */
public class FindObserver extends BaseObserver {
    public final FindPresenter presenter;

    public FindObserver(FindPresenter presenter, BaseView view, boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        // Unchecked cast: the source must emit a FindEntity. The base observer runs even when the
        // view is gone.
        FindEntity findEntity = (FindEntity) result;
        super.onNext(findEntity);
        if (presenter.view != null) {
            presenter.view.showFind(findEntity);
        }
    }
}
