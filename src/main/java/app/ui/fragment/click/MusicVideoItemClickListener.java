/*
 * Plays the tapped music-video result. An analytics event with a fixed category and action is
 * logged first. The activity's music service is then asked to play the adapter item at that
 * position. A RemoteException from the service is printed and swallowed, so a failed call leaves
 * no other trace on screen.
 */
package app.ui.fragment.click;

import android.os.RemoteException;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tw.mp3.activity.fragment.MusicVideoFragment;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.bean.greendao.MusicEntity;

import analytics.AdManager;

import java.util.Objects;

public final class MusicVideoItemClickListener implements OnItemClickListener {
    public final MusicVideoFragment fragment;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        MusicVideoFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        AdManager.logFirebaseEvent("搜索结果", "点击歌曲");
        try {
            ((BaseActivity) fragment.requireActivity()).musicService.playMusic((MusicEntity) fragment.musicAdapter.getItem(i));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public MusicVideoItemClickListener(MusicVideoFragment fragment) {
        this.fragment = fragment;
    }
}
