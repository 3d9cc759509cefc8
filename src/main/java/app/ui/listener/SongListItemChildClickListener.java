/*
 * Opens the per-song action popup for a row of MySonglistDetailsActivity and, for list type 0,
 * sets it up to remove that song. The popup is created once and kept on the activity. The type
 * number passed to it depends on the songlist's resource type and on whether the song is local.
 */
package app.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tw.mp3.activity.activity.MySonglistDetailsActivity;
import com.tw.mp3.activity.popupdialog.MusicDealPopup;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.List;

import app.util.DebugLog;
import tw.free.music.downloader.mp3.download.R;

public final class SongListItemChildClickListener implements OnItemChildClickListener {
    public final MySonglistDetailsActivity activity;

    public SongListItemChildClickListener(MySonglistDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
        MySonglistDetailsActivity a = activity;
        if (view.getId() == R.id.mm) {
            if (a.dealPopup == null) {
                a.dealPopup = new MusicDealPopup(a);
            }

            // For list type 0, a resource type of 1 gives 7; otherwise a local song gives 3 and
            // any other song gives 1. Every other list type passes 0, whatever the resource type.
            int musicType = 0;
            if (a.listType == 0) {
                MusicDealPopup popup = a.dealPopup;
                List<MusicEntity> list = a.adapter.getData();
                if (a.songlist.getResType() == 1) {
                    musicType = 7;
                } else if (((MusicEntity) a.adapter.getItem(position)).getIsLocalMusic()) {
                    musicType = 3;
                } else {
                    musicType = 1;
                }

                popup.showMusicPopup(list, position, musicType);
                // The remove action is set after the popup is shown and carries the tapped index,
                // so each tap replaces the previous RemoveSongListener.
                a.dealPopup.clickListener = new RemoveSongListener(a, position);
            } else {
                SongListEntity songList = a.songlist;
                if (songList != null && songList.getResType() == 1) {
                    DebugLog.log("=======edit==");
                    a.dealPopup.showMusicPopup(a.adapter.getData(), position, 0);
                } else {
                    a.dealPopup.showMusicPopup(a.adapter.getData(), position, 0);
                }
            }
        }

    }
}
