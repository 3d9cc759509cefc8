/*
 * Toggles the song-list adapter between mode 0 and mode 2 and clears every entry's checked flag.
 * It then redraws the list and shows the mOkGroup bar only in mode 2.
 */
package app.ui.fragment.click;

import android.view.View;
import android.widget.LinearLayout;

import com.tw.mp3.activity.fragment.MySonglistFragment;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.madapter.MySonglistAdapter;

public final class SonglistSelectAllClickListener implements View.OnClickListener {
    public final MySonglistFragment fragment;

    @Override
    public final void onClick(View view) {
        MySonglistFragment fragment = this.fragment;
        LinearLayout mOkGroup = fragment.mOkGroup;
        MySonglistAdapter adapter = fragment.songlistAdapter;
        int mode = adapter.mode;
        int visible = 0;
        if (mode == 0) {
            adapter.mode = 2;
        } else {
            adapter.mode = 0;
        }
        for (SongListEntity entity : adapter.getData()) {
            entity.setChecked(false);
        }
        adapter.notifyDataSetChanged();
        // Example: mode 0 becomes 2, the inner test gives 1 and visibility becomes 0
        // (View.VISIBLE). Mode 2 becomes 0, which gives 8 (View.GONE). Any other starting mode
        // also ends as 0.
        mOkGroup.setVisibility((adapter.mode == 2 ? 1 : 0) == 0 ? 8 : visible);
    }

    public SonglistSelectAllClickListener(MySonglistFragment fragment) {
        this.fragment = fragment;
    }
}
