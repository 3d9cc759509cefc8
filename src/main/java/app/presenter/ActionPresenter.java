/*
 * ActionPresenter binds an ActionView to the shared BasePresenter and adds nothing beyond the
 * two-argument constructor.
 */
package app.presenter;

import app.music.api.MusicRequests;
import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.view.ActionView;

public class ActionPresenter extends BasePresenter<ActionView> {
    public ActionPresenter(MusicListRepository model, MusicRequests repository) {
        super(model, repository);
    }
}
