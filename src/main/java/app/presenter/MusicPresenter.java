/*
 * Presenter bound to a PlayerStateView, whose constructor only passes the repository and request
 * client to BasePresenter.
 */
package app.presenter;

import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.music.api.MusicRequests;
import app.view.PlayerStateView;

public class MusicPresenter extends BasePresenter<PlayerStateView> {
    public MusicPresenter(MusicListRepository module, MusicRequests request) {
        super(module, request);
    }
}
