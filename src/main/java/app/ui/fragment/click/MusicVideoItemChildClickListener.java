/*
 * Opens the options popup for a music-video result when the row's child view with id mm is tapped.
 * The popup is created from the fragment's activity on first use and kept on the fragment. It is
 * then shown with the adapter's full list, the tapped index and mode 0. Taps on other child views
 * are ignored.
 */
package app.ui.fragment.click;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tw.mp3.activity.fragment.MusicVideoFragment;
import com.tw.mp3.activity.popupdialog.MusicDealPopup;

import java.util.Objects;

import tw.free.music.downloader.mp3.download.R;

public final class MusicVideoItemChildClickListener implements OnItemChildClickListener {
    public final MusicVideoFragment fragment;

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        MusicVideoFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        if (view.getId() == R.id.mm) {
            if (fragment.dealPopup == null) {
                fragment.dealPopup = new MusicDealPopup(fragment.requireActivity());
            }
            fragment.dealPopup.showMusicPopup(fragment.musicAdapter.getData(), i, 0);
        }
    }

    public MusicVideoItemChildClickListener(MusicVideoFragment fragment) {
        this.fragment = fragment;
    }
}
