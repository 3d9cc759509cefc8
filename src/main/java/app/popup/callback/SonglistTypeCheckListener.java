package app.popup.callback;

import android.widget.RadioGroup;

import com.tw.mp3.activity.popupdialog.SonglistCreatePopup;

import tw.free.music.downloader.mp3.download.R;

/**
 * The type choice of a new song list: the u0 button makes it a video list.
 */
public final class SonglistTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final SonglistCreatePopup popup;

    public SonglistTypeCheckListener(SonglistCreatePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id, including -1 when the group is cleared, makes the new list a non-video
        // list.
        popup.isVideo = checkedId == R.id.u0;
    }
}
