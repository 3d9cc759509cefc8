/*
 * Presenter bound to a LeaderBoardView, whose constructor hands the repository and request client
 * straight to BasePresenter.
 */
package app.presenter;

import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.music.api.MusicRequests;
import app.view.LeaderBoardView;

public class RecommendPresenter2 extends BasePresenter<LeaderBoardView> {
    public RecommendPresenter2(MusicListRepository model, MusicRequests request) {
        super(model, request);
    }

}
