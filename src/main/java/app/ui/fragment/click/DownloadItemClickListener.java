/*
 * Handles a tap on a download-list row. In local mode the whole adapter list goes to the music
 * service to play from the tapped index. Otherwise the tap toggles that entry's download: it
 * pauses when the download service reports the entry as downloading and starts it when not. The
 * item's startDownload flag is set to match before each service call.
 */
package app.ui.fragment.click;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tw.mp3.activity.fragment.DownloadFragment;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.bean.greendao.MusicEntity;

public final class DownloadItemClickListener implements OnItemClickListener {
    public final DownloadFragment fragment;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        DownloadFragment fragment = this.fragment;
        if (fragment.localMode) {
            try {
                ((BaseActivity) fragment.requireActivity()).musicService.playList(fragment.adapter.getData(), i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                MusicEntity item = (MusicEntity) fragment.adapter.getItem(i);
                if (((BaseActivity) fragment.requireActivity()).downloadService.isDownloading(item)) {
                    item.setStartDownload(false);
                    ((BaseActivity) fragment.requireActivity()).downloadService.pauseDownload(item);
                } else {
                    item.setStartDownload(true);
                    ((BaseActivity) fragment.requireActivity()).downloadService.download(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only this row is redrawn, even when a service call threw, so its display follows the
            // flag set above.
            fragment.adapter.notifyItemChanged(i);
        }
    }

    public DownloadItemClickListener(DownloadFragment fragment) {
        this.fragment = fragment;
    }
}
