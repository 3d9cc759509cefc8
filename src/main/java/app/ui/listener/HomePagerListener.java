package app.ui.listener;

import com.tw.mp3.activity.activity.OtherHomeActivity;

/**
 * Pager callback for OtherHomeActivity.
 */
public class HomePagerListener implements d.n0.a.e.b {

    public final OtherHomeActivity activity;

    public HomePagerListener(OtherHomeActivity activity) {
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
