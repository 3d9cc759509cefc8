package app.view;

import app.youtube.model.BrowseResponse4;

import app.base.mvp.BaseView;

/**
 * An album detail page.
 */
public interface ItemDetailView extends BaseView {
    /**
     * Receives the whole catalog response for the album.
     */
    void showAlbumDetail(BrowseResponse4 response);
}
