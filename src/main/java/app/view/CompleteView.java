package app.view;

import app.base.mvp.BaseView;

/**
 * A screen told when a share upload is done.
 */
public interface CompleteView extends BaseView {
    /**
     * Reports that the upload finished; no result is passed.
     */
    void onComplete();
}
