/*
 * GenericPresenter2 leaves its view type as Object and only forwards the model and requests to
 * BasePresenter.
 */
package app.presenter;

import app.music.api.MusicRequests;
import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;

public class GenericPresenter2 extends BasePresenter<Object> {
    public GenericPresenter2(MusicListRepository model, MusicRequests repository) {
        super(model, repository);
    }
}
