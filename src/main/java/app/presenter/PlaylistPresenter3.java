/*
 * PlaylistPresenter3 binds a LoginView to BasePresenter and adds nothing beyond passing the model
 * and requests up.
 */
package app.presenter;

import app.music.api.MusicRequests;
import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.view.LoginView;

public class PlaylistPresenter3 extends BasePresenter<LoginView> {
    public PlaylistPresenter3(MusicListRepository model, MusicRequests repository) {
        super(model, repository);
    }
}
