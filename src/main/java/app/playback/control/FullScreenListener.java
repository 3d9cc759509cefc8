package app.playback.control;

import com.tw.mp3.fuwu.FloatStateManager;

import tw.free.music.downloader.mp3.download.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;

public class FullScreenListener implements YouTubePlayerFullScreenListener {
    public final FloatStateManager manager;

    public FullScreenListener(FloatStateManager manager) {
        this.manager = manager;
    }

    /**
     * Passes false. (The served player 11.x has no UI controller, so no action icons are set.)
     */
    @Override
    public void onYouTubePlayerExitFullScreen() {
        this.manager.launchFullPlayActivity(false);
    }

    @Override
    public void onYouTubePlayerEnterFullScreen() {
        // Passes true.
        this.manager.launchFullPlayActivity(true);
    }
}
