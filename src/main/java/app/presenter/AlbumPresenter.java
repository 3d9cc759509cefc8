/*
 * Ties the base presenter, with its repository and request objects, to an ItemDetailView and adds
 * no methods of its own.
 */
package app.presenter;

import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.music.api.MusicRequests;
import app.view.ItemDetailView;

public class AlbumPresenter extends BasePresenter<ItemDetailView> {
    public AlbumPresenter(MusicListRepository model, MusicRequests repository) {
        super(model, repository);
    }
}
