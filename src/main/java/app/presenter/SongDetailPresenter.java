/*
 * Presenter for a DownloadView with no members of its own; SongInfoObserver reads its view field
 * to show a BrowseResponse2 or null.
 */
package app.presenter;

import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.music.api.MusicRequests;
import app.view.DownloadView;

public class SongDetailPresenter extends BasePresenter<DownloadView> {

    public SongDetailPresenter(MusicListRepository musicListPresenter, MusicRequests musicRequests) {
        super(musicListPresenter, musicRequests);
    }
}
