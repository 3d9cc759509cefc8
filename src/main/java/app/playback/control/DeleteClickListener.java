/*
 * Click handler that closes the floating player. It first exits full screen on the shared
 * FloatStateManager and then removes the floating view from the window.
 */
package app.playback.control;

import android.view.View;

import com.tw.mp3.fuwu.FloatStateManager;

public final class DeleteClickListener implements View.OnClickListener {
    public final FloatStateManager manager;

    @Override
    public final void onClick(View view) {
        FloatStateManager manager = this.manager;
        manager.exitFullScreen();
        manager.removeFloatView();
    }

    public DeleteClickListener(FloatStateManager manager) {
        this.manager = manager;
    }
}
