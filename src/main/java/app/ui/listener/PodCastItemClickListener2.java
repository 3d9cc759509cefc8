package app.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tw.mp3.activity.activity.PodCastDetailsActivity;

import java.util.Objects;

/**
 * 点击播放
 */
public final class PodCastItemClickListener2 implements OnItemClickListener {
    public final PodCastDetailsActivity activity;

    public PodCastItemClickListener2(PodCastDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PodCastDetailsActivity theActivity = activity;

        Objects.requireNonNull(theActivity);
        try {
            // Plays the adapter's episode list from the tapped position, ignoring the adapter
            // argument. Any exception is printed and swallowed.
            theActivity.musicService.playList(theActivity.adapter.getData(), position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
