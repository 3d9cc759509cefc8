/*
 * Opens the activity's MusicDealPopup for the clicked row on any child click, without checking the
 * view id. The popup is created on first use and reused afterwards.
 */
package app.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tw.mp3.activity.activity.LocalMusicsActivity;
import com.tw.mp3.activity.popupdialog.MusicDealPopup;

public final class LocalMusicsItemClickListener implements OnItemChildClickListener
{
    public final LocalMusicsActivity activity;

    public LocalMusicsItemClickListener(LocalMusicsActivity activity) {this.activity = activity;}

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
    {
        if (activity.dealPopup == null)
        {
            activity.dealPopup = new MusicDealPopup(activity);
        }
        // Rows from the recent list use mode 0 and get no delete listener. Other rows use mode 3
        // and get a LocalMusicDeleteListener bound to this position.
        activity.dealPopup.showMusicPopup(activity.adapter.getData(), position, activity.fromRecent ? 0 : 3);
        if (!activity.fromRecent)
        {
            activity.dealPopup.clickListener = new LocalMusicDeleteListener(activity,position);
        }
    }
}
