package app.view;

import app.base.mvp.BaseView;

/**
 * The main screen while the app starts.
 */
public interface StartView extends BaseView {
}
