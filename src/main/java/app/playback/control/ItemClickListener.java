/*
 * List item handler that switches the floating player to the tapped entry. It records the position
 * as selectedIndex and plays that entry.
 */
package app.playback.control;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tw.mp3.fuwu.FloatStateManager;

public final class ItemClickListener implements OnItemClickListener {
    public final FloatStateManager manager;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        FloatStateManager manager = this.manager;
        // Tapping the entry that is already selected does nothing, so the current video is not
        // restarted.
        if (manager.selectedIndex != position) {
            manager.selectedIndex = position;
            manager.playVideo(position);
        }
    }

    public ItemClickListener(FloatStateManager manager) {
        this.manager = manager;
    }
}
