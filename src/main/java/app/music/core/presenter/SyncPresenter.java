package app.music.core.presenter;

import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.music.api.MusicRequests;
import app.view.StartView;

/**
 * Presenter of the start screen. The database sync (SyncDatabaseTask) reads its model and reports
 * to its StartView.
 */
public class SyncPresenter extends BasePresenter<StartView> {

    /**
     * Adds nothing to BasePresenter; model and repository are passed straight through.
     */
    public SyncPresenter(MusicListRepository model, MusicRequests repository) {
        super(model, repository);
    }
}
