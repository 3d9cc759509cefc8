/*
 * Handles a music tap from the singer detail list. In edit mode it shows MusicDealPopup for the
 * tapped song; otherwise it plays the list starting at that position.
 */
package app.ui.listener;

import com.tw.mp3.activity.activity.YtSingerDetailsActivity;
import com.tw.mp3.activity.popupdialog.MusicDealPopup;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.madapter.SingerDetailAdapter;

import java.util.List;

public class SingerDetailListener implements SingerDetailAdapter.Callback {

    public final YtSingerDetailsActivity activity;

    public SingerDetailListener(YtSingerDetailsActivity activity) {
        this.activity = activity;
    }

    public void onMusicClick(List<MusicEntity> musicEntities, int pos, boolean edit) {
        if (edit) {
            // The popup is created on first use and stored on the activity, so later taps reuse
            // the same instance.
            if (activity.dealPopup == null) {
                activity.dealPopup = new MusicDealPopup(activity);
            }
            activity.dealPopup.showMusicPopup(musicEntities, pos, 0);
        } else {
            // The switch has only a default branch, so playback runs whatever DEFAULT_VALUE holds.
            switch (YtSingerDetailsActivity.DEFAULT_VALUE) {
                default:
                    activity.playMusicList(musicEntities, pos);
            }
        }
    }
}
