package app.ui.listener;

import androidx.viewpager.widget.ViewPager;

import com.tw.mp3.activity.activity.DownloadActivity;

/**
 * Keeps the download screen's tab on the page shown.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final DownloadActivity activity;

    public PageChangeListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Tab and page indexes must line up one to one. Only selection is handled, and scroll
        // progress is ignored.
        activity.mTablayout.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
