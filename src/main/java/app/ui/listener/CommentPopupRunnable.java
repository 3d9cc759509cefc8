/*
 * Shows the activity's comment-send popup at the current position of the input group view, then
 * takes focus away from the popup's text field.
 */
package app.ui.listener;

import android.view.View;

import com.tw.mp3.activity.activity.MCommentActivity;
import com.tw.mp3.activity.popupdialog.SendCommentPopup;

public final class CommentPopupRunnable implements Runnable {

    public final MCommentActivity activity;

    public CommentPopupRunnable(MCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MCommentActivity activity = this.activity;

        SendCommentPopup sendCommentPopup = activity.sendCommentPopup;
        View mInputgroup = activity.mInputgroup;

        // getX and getY return floats relative to the parent view; the int cast truncates them,
        // e.g. 12.7 becomes 12.
        int xOffset = (int) mInputgroup.getX();
        int yOffset = (int) mInputgroup.getY();
        sendCommentPopup.showPopupWindow(xOffset, yOffset);

        // Focus is cleared only after the popup has been shown.
        sendCommentPopup.mEtName.clearFocus();

    }
}
