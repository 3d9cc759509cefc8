package app.ui.listener;

import com.tw.mp3.activity.activity.MySonglistActivity;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class MySonglistPageListener implements OnTabSelectListener {
    public final MySonglistActivity activity;

    public MySonglistPageListener(MySonglistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        // Tab and page indexes are assumed to line up one to one.
        activity.mPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }
}
