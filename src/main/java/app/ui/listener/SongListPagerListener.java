package app.ui.listener;

import com.tw.mp3.activity.activity.SonglistActivity;

/**
 * Pager callback for SonglistActivity.
 */
public class SongListPagerListener implements d.n0.a.e.b {

    public final SonglistActivity activity;

    public SongListPagerListener(SonglistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(int position) {
        // Moves mPager to the given position. a(int) does nothing.
        activity.mPager.setCurrentItem(position);
    }

    @Override
    public void a(int position) {

    }
}
