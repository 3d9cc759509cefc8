/*
 * Keeps the SonglistActivity pager in step with its tab bar: selecting a tab moves mPager to the
 * same index, and reselecting a tab does nothing.
 */
package app.ui.listener;

import com.tw.mp3.activity.activity.SonglistActivity;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class SongListPagerListener implements OnTabSelectListener {

    public final SonglistActivity activity;

    public SongListPagerListener(SonglistActivity activity) {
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
