/*
 * Opens the store page for this app's own package name when clicked; one shared INSTANCE is used.
 */
package app.ui.listener;

import android.view.View;

import com.tw.mp3.activity.activity.MainActivity;
import com.tw.mp3.base.BaseApp;

import app.cache.util.AppUtils;

public final class RateAppClickListener implements View.OnClickListener {
    public static final RateAppClickListener INSTANCE = new RateAppClickListener();

    @Override
    public final void onClick(View v) {
        // The switch has only a default branch, so the store page opens whatever DEFAULT_VALUE
        // holds.
        switch (MainActivity.DEFAULT_VALUE) {
            default:
                AppUtils.openStorePage(BaseApp.getInstance(), BaseApp.getInstance().getPackageName());
                return;
        }

    }
}
