package app.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tw.mp3.activity.activity.FireBaseSonglistDetailsActivity;

import java.util.Objects;

/**
 * 点击播放
 */
public final class FireBaseSonglistItemClickListener2 implements OnItemClickListener {
    public final FireBaseSonglistDetailsActivity activity;

    public FireBaseSonglistItemClickListener2(FireBaseSonglistDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FireBaseSonglistDetailsActivity theActivity = activity;

        Objects.requireNonNull(theActivity);
        try {
            // Plays musicAdapter's list from the tapped position, ignoring the adapter argument.
            // Any exception, not only RemoteException, is printed and swallowed.
            theActivity.musicService.playList(theActivity.musicAdapter.getData(), position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
