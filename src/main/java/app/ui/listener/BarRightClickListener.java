package app.ui.listener;

import android.content.Intent;

import com.tw.mp3.activity.activity.HomePageActivity;
import com.tw.mp3.activity.activity.SettingActivity;
import com.tw.mp3.activity.customView.BaseTopBar;

/**
 * The home page's top-bar button opens the settings.
 */
public final class BarRightClickListener implements BaseTopBar.BackListener {
    public final HomePageActivity activity;

    public BarRightClickListener(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick() {
        // Settings opens with no flags on top of the home page, so going back returns here.
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }
}
