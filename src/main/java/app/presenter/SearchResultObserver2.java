/*
 * Observer that trims a List result to its first six entries and hands it to the
 * YoutubeSearchPresenter's view, cast to LibraryView, through showCreatedLists.
 */
package app.presenter;

import com.tw.mp3.bean.BaseObserver;

import java.util.List;

import app.base.mvp.BaseView;
import app.view.LibraryView;

public class SearchResultObserver2 extends BaseObserver<List> {
    public final YoutubeSearchPresenter presenter;

    public SearchResultObserver2(YoutubeSearchPresenter youtubeSearchPresenter, BaseView baseView, boolean showLoading) {
        super(baseView, showLoading);
        this.presenter = youtubeSearchPresenter;
    }

    @Override
    public void onNext(List result) {
        super.onNext(result);
        // keep at most six entries
        while (result.size() > 6) {
            // Each pass drops the last element, so the first six keep their order. A list of 9
            // loses indices 8, 7 and 6. The list is changed in place, so the source must hand over
            // a mutable list.
            result.remove(result.size() - 1);
        }
        ((LibraryView) this.presenter.view).showCreatedLists(result);
    }
}
