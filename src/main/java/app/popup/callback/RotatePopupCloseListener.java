package app.popup.callback;

import android.view.View;

import com.tw.mp3.activity.popupdialog.RotatePopup;

/**
 * The rating popup's cancel button closes it.
 */
public final class RotatePopupCloseListener implements View.OnClickListener {
    public final RotatePopup popup;

    public RotatePopupCloseListener(RotatePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        // Cancel only closes the popup. RATINGGO is not set, so the prompt can be offered again.
        popup.dismiss();
    }
}
