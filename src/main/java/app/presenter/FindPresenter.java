package app.presenter;

import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.music.api.MusicRequests;
import app.view.FindView;

/**
 * Presenter of the video tab's discover page; the page loads through its repository and FindObserver
 * hands the result to FindView.showFind.
 */
public class FindPresenter extends BasePresenter<FindView> {
    /**
     * Adds nothing to BasePresenter; model and repository are passed straight through.
     */
    public FindPresenter(MusicListRepository model, MusicRequests repository) {
        super(model, repository);
    }
}
