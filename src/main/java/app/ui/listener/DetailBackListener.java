/*
 * Handles the right-side button of the detail top bar on the songlist details screen by asking the
 * activity to share the app, with a null argument.
 */
package app.ui.listener;

import com.tw.mp3.activity.activity.MySonglistDetailsActivity;
import com.tw.mp3.activity.customView.DetailTopBar;

public final class DetailBackListener implements DetailTopBar.DetailTopBarRightClickListener {
    public final MySonglistDetailsActivity activity;

    public DetailBackListener(MySonglistDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRightClick() {
        activity.shareApp(null);
    }

}
