/*
 * Handles two child views in the details list. R.id.mm opens the activity's MusicDealPopup for the
 * row in mode 0, creating the popup on first use. R.id.a1m toggles an ExpandText between expanded
 * and collapsed. Other ids are ignored.
 */
package app.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tw.mp3.activity.activity.PodCastDetailsActivity;
import com.tw.mp3.activity.customView.ExpandText;
import com.tw.mp3.activity.popupdialog.MusicDealPopup;

import tw.free.music.downloader.mp3.download.R;

public final class PodCastDetailsItemClickListener implements OnItemChildClickListener
{
    public final PodCastDetailsActivity activity;

    public PodCastDetailsItemClickListener(PodCastDetailsActivity activity) {this.activity = activity;}

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
    {
        if (view.getId() == R.id.mm)
        {
            if (activity.dealPopup == null)
            {
                activity.dealPopup = new MusicDealPopup(activity);
            }
            activity.dealPopup.showMusicPopup(activity.adapter.getData(), position, 0);
        } else if (view.getId()==R.id.a1m){
            // The clicked view itself is cast, so the a1m view must be an ExpandText; its new
            // state is the inverse of its expanded field.
            ExpandText listContent=(ExpandText) view;
            listContent.setExpanded(!listContent.expanded);
        }
    }
}
