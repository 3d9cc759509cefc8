/*
 * Presenter bound to an untyped Object view that only forwards the repository and request objects
 * to BasePresenter and adds no behaviour.
 */
package app.presenter;

import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.music.api.MusicRequests;

/**
 * 带有{@link MusicListRepository}操作能力的Presenter
 */
public class GenericPresenter extends BasePresenter<Object> {

    public GenericPresenter(MusicListRepository model, MusicRequests musicRequests) {
        super(model, musicRequests);
    }
}
