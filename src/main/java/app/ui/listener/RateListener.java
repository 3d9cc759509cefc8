/*
 * Reacts to the star count chosen in the rate popup: five or more stars start the app rating flow,
 * and any lower count, such as 4, shows a thank-you toast.
 */
package app.ui.listener;

import com.tw.mp3.activity.activity.MainActivity;
import com.tw.mp3.activity.popupdialog.RotatePopup;

import app.cache.util.AppUtils;
import tw.free.music.downloader.mp3.download.R;

public final class RateListener implements RotatePopup.StarListener {
    public final MainActivity activity;

    public RateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStarChanged(int i) {
        if (i >= 5) {
            AppUtils.rateApp(activity);
        } else {
            activity.showToast(activity.getString(R.string.thanks));
        }
    }
}
