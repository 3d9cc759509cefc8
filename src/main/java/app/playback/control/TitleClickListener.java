package app.playback.control;

import android.view.View;

import com.tw.mp3.fuwu.FloatStateManager;

public final class TitleClickListener implements View.OnClickListener {
    public final FloatStateManager manager;

    @Override
    public final void onClick(View view) {
        // Only calls x() on the controller; no manager fields change here.
    }

    public TitleClickListener(FloatStateManager manager) {
        this.manager = manager;
    }
}
