/*
 * Root view click handler that calls showFullScreen only when both the player view and the manager
 * report that full screen is off.
 */
package app.playback.control;

import android.view.View;

import com.tw.mp3.fuwu.FloatStateManager;

public final class RootClickListener implements View.OnClickListener {
    public final FloatStateManager manager;

    @Override
    public final void onClick(View view) {
        FloatStateManager manager = this.manager;

        if (!manager.playerView.isFullScreen() && !manager.isFullScreen) {
            manager.showFullScreen();
        }
    }

    public RootClickListener(FloatStateManager manager) {
        this.manager = manager;
    }
}
