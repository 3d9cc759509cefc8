package app.playback.control;

import com.tw.mp3.fuwu.FloatStateManager;

import tw.free.music.downloader.mp3.download.R;

public class FullScreenListener implements d.a.a.a.b.c.c {
    public final FloatStateManager manager;

    public FullScreenListener(FloatStateManager manager) {
        this.manager = manager;
    }

    /**
     * Passes false and sets the qh/qa pair that FloatPlayerListener also uses.
     */
    @Override
    public void o() {
        this.manager.launchFullPlayActivity(false);

        // Until manager.player is set, only the activity is launched and the controller icons stay
        // unchanged.
        if (manager.player != null) {
            manager.playerView.getPlayerUiController().t(R.drawable.qh, manager.deleteClickListener);
            manager.playerView.getPlayerUiController().f(R.drawable.qa, manager.playClickListener);
        }
    }

    @Override
    public void p() {

        // Passes true and sets the qg/q_ pair, matching FloatPlayerListener.
        this.manager.launchFullPlayActivity(true);

        if (manager.player != null) {
            manager.playerView.getPlayerUiController().t(R.drawable.qg, manager.deleteClickListener);
            manager.playerView.getPlayerUiController().f(R.drawable.q_, manager.playClickListener);
        }
    }
}
