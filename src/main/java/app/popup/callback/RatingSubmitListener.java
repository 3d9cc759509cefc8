package app.popup.callback;

import android.view.View;

import com.tw.mp3.activity.popupdialog.RotatePopup;

import app.util.SharedPrefsUtils;

/**
 * Submits the rating: the popup closes, the prompt is not offered again (RATINGGO) and the
 * popup's listener gets the stars.
 */
public final class RatingSubmitListener implements View.OnClickListener {
    public final RotatePopup popup;

    public RatingSubmitListener(RotatePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        int stars = popup.mViewStar.getRating();
        // This is set before the listener runs, so the prompt stays off whatever the listener
        // does.
        SharedPrefsUtils.put(popup.context, "RATINGGO", true);
        popup.dismiss();
        // The listener is optional. Without one, the rating is only recorded as given.
        if (popup.listener != null) {
            popup.listener.onStarChanged(stars);
        }
    }
}
