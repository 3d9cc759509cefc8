/*
 * Keeps the main pager in step with the tab bar: selecting a tab moves mPager to the same
 * position, and reselecting a tab does nothing.
 */
package app.ui.listener;

import com.tw.mp3.activity.activity.MainActivity;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class MainActivityTabSelectListener implements OnTabSelectListener
{
    public final MainActivity activity;

    public MainActivityTabSelectListener(MainActivity mainActivity) {this.activity = mainActivity;}

    @Override
    public void onTabSelect(int position)
    {
        activity.mPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position)
    {
    }
}
