package app.view;

import app.youtube.model.BrowseResponse2;

import app.base.mvp.BaseView;

/**
 * The genres page fed by the catalog guide.
 */
public interface DownloadView extends BaseView {
    /**
     * Receives the whole guide response rather than a parsed list.
     */
    void showDownloadTask(BrowseResponse2 tasks);
}
