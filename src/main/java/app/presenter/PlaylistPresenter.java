/*
 * Presenter bound to a SongsView that adds nothing beyond passing the repository and request
 * client to BasePresenter.
 */
package app.presenter;

import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.music.api.MusicRequests;
import app.view.SongsView;

public class PlaylistPresenter extends BasePresenter<SongsView> {
    public PlaylistPresenter(MusicListRepository module, MusicRequests request) {
        super(module, request);
    }

}
