package app.ui.fragment.click;

import android.view.View;

import com.tw.mp3.activity.fragment.MusicVideoFragment;

/**
 * The header's play button does what the page's own play-all button (mPlay) does.
 */
public final class PlayButtonListener implements View.OnClickListener {
    public final MusicVideoFragment fragment;

    public PlayButtonListener(MusicVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Passing mPlay routes through the same handler as the play-all button, so both buttons
        // stay in step.
        fragment.cliclView(fragment.mPlay);
    }
}
