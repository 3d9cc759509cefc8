/*
 * Presenter for a UserView that adds no behaviour, only passing the repository and request objects
 * to BasePresenter.
 */
package app.presenter;

import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.view.UserView;
import app.music.api.MusicRequests;

public class UserPresenter extends BasePresenter<UserView> {

    public UserPresenter(MusicListRepository model, MusicRequests requests) {
        super(model, requests);
    }
}
