package app.ui.listener;

import com.tw.mp3.activity.activity.FireBaseSonglistDetailsActivity;
import com.tw.mp3.activity.popupdialog.MusicDealPopup;
import com.tw.mp3.bean.greendao.MusicEntity;

/**
 * 删除
 */
public final class FireBaseMusicDeleteListener implements MusicDealPopup.ActionListener {
    public final FireBaseSonglistDetailsActivity activity;
    public final int position;

    public FireBaseMusicDeleteListener(FireBaseSonglistDetailsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick() {
        FireBaseSonglistDetailsActivity theActivity = activity;
        // The item is fetched before removeAt, so the entity sent to the presenter is the one at
        // position; after removal that index holds the next song.
        theActivity.typedPresenter.removeMusic(theActivity.songlist, (MusicEntity) (theActivity.musicAdapter.getItem(position)));
        theActivity.musicAdapter.removeAt(position);
    }
}
