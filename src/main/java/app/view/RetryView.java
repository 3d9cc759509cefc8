package app.view;

import app.base.mvp.BaseView;

/**
 * The song manager screen.
 */
public interface RetryView extends BaseView {
    /**
     * Takes no arguments, so the view keeps what it retries.
     */
    void retry();
}
