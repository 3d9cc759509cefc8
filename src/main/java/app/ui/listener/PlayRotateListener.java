/*
 * Reacts to a star rating from RotatePopup on the player screen: five or more stars open the
 * rating flow through AppUtils.rateApp, and fewer show a thanks toast.
 */
package app.ui.listener;

import com.tw.mp3.activity.activity.MPlayActivity;
import com.tw.mp3.activity.popupdialog.RotatePopup;

import app.cache.util.AppUtils;

import tw.free.music.downloader.mp3.download.R;

public final class PlayRotateListener implements RotatePopup.StarListener {
    public final MPlayActivity activity;

    public PlayRotateListener(MPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStarChanged(int i) {
        MPlayActivity activity = this.activity;

        int num = i;
        // E.g. 5 opens the rating flow, while 4 only shows the toast.
        if (num >= 5) {
            AppUtils.rateApp(activity);
        } else {
            activity.showToast(activity.getString(R.string.thanks));
        }
    }
}
