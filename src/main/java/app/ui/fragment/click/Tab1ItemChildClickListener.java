/*
 * Opens the music popup when the mm child view of a Tab1 row is tapped, creating it once per
 * fragment and giving it a fresh MusicDealPopupListener bound to the tapped position. The popup
 * receives the full adapter list, the position, and 3 for a local song or 2 for any other song.
 */
package app.ui.fragment.click;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tw.mp3.activity.fragment.Tab1Fragment;
import com.tw.mp3.activity.popupdialog.MusicDealPopup;

import tw.free.music.downloader.mp3.download.R;

/**
 * 封装的子view(目前是更多选项)的点击逻辑
 *
 */
public final class Tab1ItemChildClickListener implements OnItemChildClickListener {
    public final Tab1Fragment fragment;

    public Tab1ItemChildClickListener(Tab1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // 显示删除弹窗
        Tab1Fragment f = fragment;
        if (view.getId() == R.id.mm) {
            if (f.dealPopup == null) {
                f.dealPopup = new MusicDealPopup(f.requireActivity());
            }
            MusicDealPopup dealPopup = f.dealPopup;
            dealPopup.clickListener = new MusicDealPopupListener(f, position);
            dealPopup.showMusicPopup(f.musicAdapter.getData(), position,
                    f.musicAdapter.getItem(position).getIsLocalMusic() ? 3 : 2);
        }
    }
}
