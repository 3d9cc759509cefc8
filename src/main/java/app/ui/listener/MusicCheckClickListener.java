/*
 * Flips the check box inside a tapped row on each tap; one shared INSTANCE serves every adapter it
 * is set on.
 */
package app.ui.listener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tw.mp3.activity.activity.MusicGuanliActivity;

import tw.free.music.downloader.mp3.download.R;

public final class MusicCheckClickListener implements OnItemClickListener {
    public static final MusicCheckClickListener INSTANCE = new MusicCheckClickListener();

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // With only a default branch the toggle runs whatever DEFAULT_MODE holds. The tapped view
        // is cast to a ViewGroup that must contain R.id.dz.
        switch (MusicGuanliActivity.DEFAULT_MODE) {
            default:
                CheckBox checkBox = (CheckBox) ((ViewGroup) view).findViewById(R.id.dz);
                checkBox.setChecked(!checkBox.isChecked());
                return;
        }
    }
}
