package app.popup.callback;

import android.graphics.Rect;

import com.tw.mp3.activity.popupdialog.SendCommentPopup;

import razerdp.util.KeyboardUtils;

/**
 * When the keyboard goes away, the comment field gives up its focus.
 */
public final class KeyboardChangeListener implements KeyboardUtils.OnKeyboardChangeListener {
    public final SendCommentPopup popup;

    public KeyboardChangeListener(SendCommentPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onKeyboardChange(Rect keyboardBounds, boolean isVisible) {
        // Only the hide event is handled. Showing the keyboard leaves focus as it is.
        if (!isVisible) {
            popup.mEtName.clearFocus();
        }
    }
}
