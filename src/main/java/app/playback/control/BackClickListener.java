/*
 * Click handler that leaves the floating player's full-screen layout by calling exitFullScreen on
 * the shared FloatStateManager; it keeps no state of its own.
 */
package app.playback.control;

import android.view.View;

import com.tw.mp3.fuwu.FloatStateManager;

public final class BackClickListener implements View.OnClickListener {
    public final FloatStateManager manager;

    @Override
    public final void onClick(View view) {
        manager.exitFullScreen();
    }

    public BackClickListener(FloatStateManager manager) {
        this.manager = manager;
    }
}
