/*
 * Keeps MusicGuanliActivity's selected-item count in step with taps on a row's check view, then
 * refreshes the select-all control's color; SelectAllClickListener sets the same count outright.
 */
package app.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tw.mp3.activity.activity.MusicGuanliActivity;
import com.tw.mp3.bean.greendao.MusicEntity;

import tw.free.music.downloader.mp3.download.R;

public final class MusicCheckListener implements OnItemChildClickListener {
    public final MusicGuanliActivity activity;

    public MusicCheckListener(MusicGuanliActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MusicGuanliActivity ma = activity;
        if (view.getId() == R.id.dz) {
            // A checked entity adds one to the count and an unchecked one subtracts one; taps on
            // any other child view change nothing.
            if (((MusicEntity) ma.adapter.getItem(position)).isChecked()) {
                ++ma.selectedCount;
            } else {
                --ma.selectedCount;
            }

            ma.updateSelectAllColor();
        }

    }
}
