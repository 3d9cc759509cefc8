/*
 * Click handler that calls updateState(false) on the shared FloatStateManager; the manager decides
 * what that state change shows.
 */
package app.playback.control;

import android.view.View;

import com.tw.mp3.fuwu.FloatStateManager;

public final class ShareClickListener implements View.OnClickListener {
    public final FloatStateManager manager;

    @Override
    public final void onClick(View view) {
        final FloatStateManager manager = this.manager;
        manager.updateState(false);
    }

    public ShareClickListener(FloatStateManager manager) {
        this.manager = manager;
    }
}
