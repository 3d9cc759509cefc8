package app.presenter;

import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.music.api.MusicRequests;
import app.view.ActionView;

/**
 * Presenter of the feedback screen; FeedbackSubmitListener sends through its repository and
 * ThanksObserver reports to its view.
 */
public class ArtistPresenter extends BasePresenter<ActionView> {
    /**
     * Adds nothing to BasePresenter; model and repository are passed straight through.
     */
    public ArtistPresenter(MusicListRepository model, MusicRequests repository) {
        super(model, repository);
    }
}
