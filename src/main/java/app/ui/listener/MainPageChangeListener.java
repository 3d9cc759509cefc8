package app.ui.listener;

import androidx.viewpager.widget.ViewPager;

import com.tw.mp3.activity.activity.MainActivity;

/**
 * Keeps the main tab bar on the page the pager shows.
 */
public class MainPageChangeListener implements ViewPager.OnPageChangeListener
{
    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {this.activity = activity;}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        // The pager and the tab bar must have the same page order, because the index is passed
        // through unchanged.
        activity.mTablayout.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }
}
