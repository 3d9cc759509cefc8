package app.base.mvp;

import app.database.MusicListRepository;
import app.music.api.MusicRequests;

/**
 * Holds the local repository (model), the catalog requests (repository) and the attached view.
 * The view is null before attachView and after detachView.
 */
public class BasePresenter<V> implements Presenter<V> {
    /**
     * Public fields: subclasses and callers read model, repository and view directly. model and
     * repository are set once, in the constructor.
     */
    public MusicListRepository model;
    public MusicRequests repository;
    public V view;

    public BasePresenter(MusicListRepository model, MusicRequests repository) {
        this.model = model;
        this.repository = repository;
    }

    @Override
    public void attachView(V view) {
        // A second attachView replaces the earlier view without detaching it first.
        this.view = view;
    }

    @Override
    public void detachView() {
        // Code that finishes after this, such as an asynchronous result, must check view for null
        // before using it.
        this.view = null;
    }
}
