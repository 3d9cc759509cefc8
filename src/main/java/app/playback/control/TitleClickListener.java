package app.playback.control;

import android.view.View;

import com.tw.mp3.fuwu.FloatStateManager;

public final class TitleClickListener implements View.OnClickListener {
    public final FloatStateManager manager;

    @Override
    public final void onClick(View view) {
        // Only calls x() on the controller; no manager fields change here.
        // (x() played or paused the video; the served player 11.x has no UI controller)
        if (manager.playing) {
            manager.player.pause();
        } else {
            manager.player.play();
        }
    }

    public TitleClickListener(FloatStateManager manager) {
        this.manager = manager;
    }
}
