/*
 * Click handler that cycles the manager's displayState through 0, 1 and 2 and then back to 0, and
 * sets the close button's image to match the new value.
 */
package app.playback.control;

import android.view.View;

import com.tw.mp3.fuwu.FloatStateManager;

import tw.free.music.downloader.mp3.download.R;

public final class CloseClickListener implements View.OnClickListener {
    public final FloatStateManager manager;

    @Override
    public final void onClick(View view) {
        FloatStateManager manager = this.manager;
        manager.displayState++;
        // The value wraps after 2. For example, 2 increments to 3, is reset to 0, and shows the qd
        // image.
        if (manager.displayState > 2) {
            manager.displayState = 0;
        }
        int i = manager.displayState;
        if (i == 0) {
            manager.closeButton.setImageResource(R.drawable.qd);
        } else if (i == 1) {
            manager.closeButton.setImageResource(R.drawable.qe);
        } else {
            manager.closeButton.setImageResource(R.drawable.qf);
        }
    }

    public CloseClickListener(FloatStateManager manager) {
        this.manager = manager;
    }
}
