package app.view;

import app.base.mvp.BaseView;

/**
 * The settings screen.
 */
public interface NoticeView extends BaseView {
    /**
     * The notice arrives as plain text.
     */
    void showNotice(String notice);
}
