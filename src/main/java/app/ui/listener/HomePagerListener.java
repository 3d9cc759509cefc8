/*
 * Keeps the OtherHomeActivity pager in step with its tab bar: selecting a tab moves mPager to the
 * same index, and reselecting a tab does nothing.
 */
package app.ui.listener;

import com.tw.mp3.activity.activity.OtherHomeActivity;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class HomePagerListener implements OnTabSelectListener {

    public final OtherHomeActivity activity;

    public HomePagerListener(OtherHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        activity.mPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }
}
