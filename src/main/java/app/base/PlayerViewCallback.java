package app.base;

import com.tw.mp3.activity.customView.PlayerView;
import com.tw.mp3.base.BaseActivity;

/**
 * Connects the mini player's buttons to the music service of the activity that shows it.
 */
public final class PlayerViewCallback implements PlayerView.ClickListener {
    /**
     * Its button handlers act on host.musicService.
     */
    public final BaseActivity host;

    public PlayerViewCallback(BaseActivity host) {
        this.host = host;
    }
}
