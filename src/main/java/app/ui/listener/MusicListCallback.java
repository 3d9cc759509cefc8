/*
 * Gives the music-list popup an item listener that holds the MPlayActivity reference and nothing
 * else.
 */
package app.ui.listener;

import com.tw.mp3.activity.activity.MPlayActivity;
import com.tw.mp3.activity.popupdialog.MusicListPopup;

public final class MusicListCallback implements MusicListPopup.ItemListener {
    public final MPlayActivity activity;

    public MusicListCallback(MPlayActivity activity) {
        this.activity = activity;
    }
}
