/*
 * Click handler that steps the floating player back one entry and plays it, wrapping from the
 * first entry to the last.
 */
package app.playback.control;

import android.view.View;

import com.tw.mp3.fuwu.FloatStateManager;

public final class MoreClickListener implements View.OnClickListener {
    public final FloatStateManager manager;

    @Override
    public final void onClick(View view) {
        FloatStateManager manager = this.manager;
        manager.selectedIndex--;
        // For example, from index 0 the decrement gives -1, so the index wraps to the last
        // position, size minus 1.
        if (manager.selectedIndex < 0) {
            manager.selectedIndex = manager.adapter.getData().size() - 1;
        }
        manager.playVideo(manager.selectedIndex);
    }

    public MoreClickListener(FloatStateManager manager) {
        this.manager = manager;
    }
}
