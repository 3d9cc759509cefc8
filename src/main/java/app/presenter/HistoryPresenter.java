/*
 * Presenter with an untyped Object view that only forwards its repository and request client to
 * BasePresenter.
 */
package app.presenter;

import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.music.api.MusicRequests;

public class HistoryPresenter extends BasePresenter<Object> {
    public HistoryPresenter(MusicListRepository module, MusicRequests request) {
        super(module, request);
    }
}
