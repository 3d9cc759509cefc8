/*
 * Ties the base presenter, with its repository and request objects, to a RetryView and adds no
 * methods of its own.
 */
package app.presenter;

import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.music.api.MusicRequests;
import app.view.RetryView;

public class LocalMusicPresenter extends BasePresenter<RetryView> {
    public LocalMusicPresenter(MusicListRepository model, MusicRequests repository) {
        super(model, repository);
    }
}
