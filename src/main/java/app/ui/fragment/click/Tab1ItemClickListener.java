/*
 * Plays the whole Tab1 list starting at the tapped row by handing the adapter's data and the
 * position to the music service of the hosting activity, which must be a BaseActivity. A
 * RemoteException is only printed, and the tap then starts no playback.
 */
package app.ui.fragment.click;

import android.os.RemoteException;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tw.mp3.activity.fragment.Tab1Fragment;
import com.tw.mp3.base.BaseActivity;

/**
 * 这是控制点击Tab1首页item的点击逻辑的
 *
 */
public final class Tab1ItemClickListener implements OnItemClickListener {
    public final Tab1Fragment fragment;

    public Tab1ItemClickListener(Tab1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Tab1Fragment f = fragment;
        try {
            ((BaseActivity) f.requireActivity()).musicService.
                    playList(f.musicAdapter.getData(), position);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
