package app.main.core.ui.listener;

import androidx.viewpager.widget.ViewPager;

import com.tw.mp3.activity.activity.MySonglistActivity;

/**
 * Keeps the song-list screen's tab on the page shown.
 */
public class MySonglistPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MySonglistActivity activity;

    public MySonglistPageChangeListener(MySonglistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Assumes pages and tabs have the same order and count. A page position with no matching
        // tab would be out of range.
        activity.commonTabLayout.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
