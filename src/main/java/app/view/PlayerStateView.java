package app.view;

import app.base.mvp.BaseView;

/**
 * The song menu popup.
 */
public interface PlayerStateView extends BaseView {
    /**
     * Each setter here carries a hide flag beside its state.
     */
    void setPlaybackState(boolean isMusicList, boolean hide);

    void showPlayer();

    void setRepeatState(boolean isCollect, boolean hide);
}
