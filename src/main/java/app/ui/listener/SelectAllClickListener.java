/*
 * Toggles the selection of every song in MusicGuanliActivity from the top bar's select-all
 * control, keeping the selected count equal to the number of checked flags.
 */
package app.ui.listener;

import com.tw.mp3.activity.activity.MusicGuanliActivity;
import com.tw.mp3.activity.customView.BaseTopBar;
import com.tw.mp3.bean.greendao.MusicEntity;

public final class SelectAllClickListener implements BaseTopBar.SelectAllListener {
    public final MusicGuanliActivity activity;

    public SelectAllClickListener(MusicGuanliActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        // When the count equals the list size, say 10 of 10, every entry is cleared and the count
        // becomes 0; otherwise, say 3 of 10, every entry is checked and the count becomes 10.
        if (activity.selectedCount == activity.adapter.getData().size()) {
            for (MusicEntity musicEntity : activity.adapter.getData()) {
                musicEntity.setChecked(false);
            }

            activity.selectedCount = 0;
        } else {
            for (MusicEntity musicEntity : activity.adapter.getData()) {
                musicEntity.setChecked(true);
            }

            activity.selectedCount = activity.adapter.getData().size();
        }

        // notifyDataSetChanged redraws every row so that the new flags show.
        activity.adapter.notifyDataSetChanged();
        activity.updateSelectAllColor();
    }
}
