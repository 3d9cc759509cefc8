package app.popup.callback;

import com.tw.mp3.activity.popupdialog.MusicDealPopup;
import com.tw.mp3.activity.popupdialog.RotatePopup;

import app.cache.util.AppUtils;

import tw.free.music.downloader.mp3.download.R;

/**
 * Rating after a download: five stars open the store page, fewer show the thanks message.
 */
public final class RotateRatingListener implements RotatePopup.StarListener {
    public final MusicDealPopup popup;

    public RotateRatingListener(MusicDealPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onStarChanged(int newStar) {
        // 5 is the top of the scale, and >= also covers any larger value. 0 to 4 stars only get
        // the thanks.
        if (newStar >= 5) {
            AppUtils.rateApp(popup.context);
        } else {
            popup.showToast(popup.context.getString(R.string.thanks));
        }
    }
}
