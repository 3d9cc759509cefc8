package com.music.core.util.lrc;

import com.tw.mp3.mutils.geci.LrcView;

/**
 * Hands one playback time to a lyrics view. Posted through LrcView.runOnUiThread.
 */
public final class LrcCallback implements Runnable {
    public final LrcView view;
    public final long time;
    public final long[] extra;

    public LrcCallback(LrcView view, long time, long[] extra) {
        this.view = view;
        this.time = time;
        this.extra = extra;
    }

    @Override
    public void run() {
        // Runs on the UI thread when posted through runOnUiThread, so touching the view here is
        // allowed.
        view.updateTime(time);
    }
}
