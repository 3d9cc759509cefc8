package app.view;

import app.base.mvp.BaseView;

/**
 * The feedback screen.
 */
public interface ActionView extends BaseView {
    /**
     * The only callback here; no failure counterpart is declared in this interface.
     */
    void onSuccess();
}
