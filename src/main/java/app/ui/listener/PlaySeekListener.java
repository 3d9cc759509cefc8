/*
 * Passes seek bar moves on to the activity's music service, but only moves made by the user.
 */
package app.ui.listener;

import com.tw.mp3.activity.activity.MPlayActivity;
import com.tw.mp3.activity.customView.PlaySeekBar;

public final class PlaySeekListener implements PlaySeekBar.SeekListener {
    public final MPlayActivity activity;

    public PlaySeekListener(MPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSeek(PlaySeekBar seekBar, int seek, float sex, boolean fromUser) {
        MPlayActivity activity = this.activity;

        // Changes with fromUser false are skipped, so setting progress from code never triggers a
        // seek; any exception from seekTo is printed and dropped.
        if (fromUser) {
            try {
                activity.musicService.seekTo(seek);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
