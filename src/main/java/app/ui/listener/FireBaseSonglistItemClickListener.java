/*
 * Reacts only to clicks on the child view R.id.mm, showing the activity's MusicDealPopup for the
 * clicked row; the popup is created on first use and reused afterwards. When songlistType is 0,
 * the popup is shown in mode 1 and then given a FireBaseMusicDeleteListener; any other type uses
 * mode 0.
 */
package app.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tw.mp3.activity.activity.FireBaseSonglistDetailsActivity;
import com.tw.mp3.activity.popupdialog.MusicDealPopup;

import tw.free.music.downloader.mp3.download.R;

public final class FireBaseSonglistItemClickListener implements OnItemChildClickListener
{
    public final FireBaseSonglistDetailsActivity activity;

    public FireBaseSonglistItemClickListener(FireBaseSonglistDetailsActivity activity) {this.activity = activity;}

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
    {
        if (view.getId()==R.id.mm){
            if (activity.songlistType==0){
                if (activity.musicDealPopup == null)
                {
                    activity.musicDealPopup = new MusicDealPopup(activity);
                }
                activity.musicDealPopup.showMusicPopup(activity.musicAdapter.getData(), position, 1);
                // Set after showMusicPopup and rebuilt on each click, so the listener carries this
                // click's position.
                activity.musicDealPopup.clickListener = new FireBaseMusicDeleteListener(activity,position);
            }else {
                if (activity.musicDealPopup == null)
                {
                    activity.musicDealPopup = new MusicDealPopup(activity);
                }
                activity.musicDealPopup.showMusicPopup(activity.musicAdapter.getData(), position, 0);
            }
        }
    }
}
