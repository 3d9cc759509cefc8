/*
 * Reacts to taps on a child view of a download-list row, and only the view with id mm is handled.
 * In local mode it shows the fragment's options popup for the tapped position with mode 2 and
 * installs a DownloadDealClickListener for that position. Otherwise it marks the entry as not
 * started, cancels it in the download service and removes the row.
 */
package app.ui.fragment.click;

import android.os.RemoteException;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tw.mp3.activity.fragment.DownloadFragment;
import com.tw.mp3.activity.popupdialog.MusicDealPopup;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.Objects;

import tw.free.music.downloader.mp3.download.R;

public final class DownloadItemChildClickListener implements OnItemChildClickListener {
    public final DownloadFragment fragment;

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        DownloadFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        if (view.getId() == R.id.mm) {
            if (fragment.localMode) {
                // The popup is created on first use and kept on the fragment, so later taps only
                // show it again with fresh data and position.
                if (fragment.dealPopup == null) {
                    fragment.dealPopup = new MusicDealPopup(fragment.requireContext());
                }
                fragment.dealPopup.showMusicPopup(fragment.adapter.getData(), i, 2);
                // The click listener is replaced on every tap, so the confirm action targets the
                // row tapped last.
                fragment.dealPopup.clickListener = new DownloadDealClickListener(fragment, i);
            } else {
                try {
                    ((MusicEntity) fragment.adapter.getItem(i)).setStartDownload(false);
                    ((BaseActivity) fragment.requireActivity()).downloadService.cancelDownload((MusicEntity) fragment.adapter.getItem(i));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // The row is removed even if cancelDownload threw.
                fragment.adapter.removeAt(i);
            }
        }
    }

    public DownloadItemChildClickListener(DownloadFragment fragment) {
        this.fragment = fragment;
    }
}
