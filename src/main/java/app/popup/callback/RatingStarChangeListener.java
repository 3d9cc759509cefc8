package app.popup.callback;

import android.view.View;

import com.tw.mp3.activity.customView.ViewStar;
import com.tw.mp3.activity.popupdialog.RotatePopup;

/**
 * Follows the stars chosen in the rating popup: the title shows, and the feedback line shows for
 * fewer than five stars.
 */
public final class RatingStarChangeListener implements ViewStar.StarChangeListener {
    public final RotatePopup popup;

    public RatingStarChangeListener(RotatePopup popup) {
        this.popup = popup;
    }

    public void onStarChanged(int star) {
        // Once any star has changed, the title stays visible.
        popup.mTvTitle.setVisibility(View.VISIBLE);
        // Five stars hides the feedback line again. Any lower count, including 0, shows it.
        popup.mTMsgView.setVisibility(star < 5 ? View.VISIBLE : View.GONE);
    }
}
