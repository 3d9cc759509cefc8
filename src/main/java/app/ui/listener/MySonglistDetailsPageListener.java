package app.ui.listener;

import com.tw.mp3.activity.activity.MySonglistDetailsPagerActivity;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class MySonglistDetailsPageListener implements OnTabSelectListener {
    public final MySonglistDetailsPagerActivity activity;

    public MySonglistDetailsPageListener(MySonglistDetailsPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        // Tab index and page index must match one to one for this to show the right page.
        activity.mPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }
}
