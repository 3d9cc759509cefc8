/*
 * Presenter bound to a SongListView that only hands the model and requests to BasePresenter and
 * adds no behaviour of its own.
 */
package app.presenter;

import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.music.api.MusicRequests;
import app.view.SongListView;

public class SongListPagePresenter extends BasePresenter<SongListView> {

    public SongListPagePresenter(MusicListRepository model, MusicRequests requests) {
        super(model, requests);
    }
}
