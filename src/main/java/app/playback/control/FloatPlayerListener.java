/*
 * Keeps the floating player in step with the embedded YouTube player. State changes set the
 * playing flag and button icons on the shared FloatStateManager, and readiness hands the player to
 * the manager and wires the buttons.
 */
package app.playback.control;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.tw.mp3.fuwu.FloatStateManager;

import tw.free.music.downloader.mp3.download.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public class FloatPlayerListener extends AbstractYouTubePlayerListener {
    public final FloatStateManager manager;
    public FloatPlayerListener(FloatStateManager manager) {
        super();
        this.manager = manager;
    }


    @Override
    public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
        // Icons are only changed while the floating view is attached to a window; states other
        // than the four handled here are ignored.
        if (manager.floatView.getParent() != null) {
            if (state == PlayerConstants.PlayerState.PLAYING || state == PlayerConstants.PlayerState.BUFFERING) {
                manager.playing = true;
                manager.playPauseButton.setImageResource(R.drawable.qb);
                manager.nextButton.setImageResource(R.drawable.p9);
            } else if (state == PlayerConstants.PlayerState.ENDED) {
                // video finished
                manager.updateState(true);
            } else if (state == PlayerConstants.PlayerState.PAUSED) {
                manager.playing = false;
                manager.playPauseButton.setImageResource(R.drawable.qj);
                manager.nextButton.setImageResource(R.drawable.p_);
            }
        }
    }


    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        // The manager must hold the player before playVideo runs below, and the button listeners
        // are set only once it does.
        manager.player = youTubePlayer;

        manager.moreButton.setOnClickListener(manager.deleteClickListener);
        manager.prevButton.setOnClickListener(manager.playClickListener);
        manager.playPauseButton.setOnClickListener(manager.shareClickListener);
        manager.nextButton.setOnClickListener(manager.shareClickListener);
        // a video handed over before the player was ready plays now
        if (!manager.adapter.getData().isEmpty()) {
            // selectedIndex must be a valid index into the adapter data at this point.
            manager.playVideo(manager.selectedIndex);
        }

    }

}
