/*
 * Popup action that removes one song from the songlist shown in MySonglistDetailsActivity, at the
 * row index fixed when the listener was built.
 */
package app.ui.listener;

import com.tw.mp3.activity.activity.MySonglistDetailsActivity;
import com.tw.mp3.activity.popupdialog.MusicDealPopup;
import com.tw.mp3.bean.greendao.MusicEntity;

public final class RemoveSongListener implements MusicDealPopup.ActionListener {
    public final MySonglistDetailsActivity activity;
    public final int position;

    public RemoveSongListener(MySonglistDetailsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick() {
        MySonglistDetailsActivity sa = activity;
        int pos = position;
        // The entity is read before removeAt, because afterwards the same index would point at the
        // next row; the presenter gets the songlist and that entity.
        sa.typedPresenter.removeMusic(sa.songlist, (MusicEntity) sa.adapter.getItem(pos));
        sa.adapter.removeAt(pos);
    }
}
