package app.ui.listener;

import android.os.RemoteException;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tw.mp3.activity.activity.LocalMusicsActivity;

import java.util.Objects;

/**
 * 已下载音乐列表点击播放
 */
public final class LocalMusicItemClickListener implements OnItemClickListener {
    public final LocalMusicsActivity activity;

    public LocalMusicItemClickListener(LocalMusicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LocalMusicsActivity theActivity = activity;
        Objects.requireNonNull(theActivity);
        try {
            // Plays the whole downloaded list from the tapped position. It uses the activity's
            // adapter data, not the adapter argument. A RemoteException is only printed.
            theActivity.musicService.playList(theActivity.adapter.getData(), position);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
