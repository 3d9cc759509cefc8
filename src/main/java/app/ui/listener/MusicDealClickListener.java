/*
 * Opens the per-song action popup from a child view of a search-result row in JianSuoActivity.
 */
package app.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tw.mp3.activity.activity.JianSuoActivity;
import com.tw.mp3.activity.popupdialog.MusicDealPopup;

import tw.free.music.downloader.mp3.download.R;

public final class MusicDealClickListener implements OnItemChildClickListener {
    public final JianSuoActivity activity;

    public MusicDealClickListener(JianSuoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        JianSuoActivity a = activity;
        if (view.getId() == R.id.mm) {
            // The popup is built on the first tap and kept on the activity, so later taps reuse
            // the same instance.
            if (a.musicDealPopup == null) {
                a.musicDealPopup = new MusicDealPopup(a);
            }

            // The whole result list and the tapped index are passed with a type of 0; taps on
            // other child ids are ignored.
            a.musicDealPopup.showMusicPopup(a.musicListAdapter.getData(), position, 0);
        }
    }
}
