/*
 * Sends a share post when the top bar's right button is tapped. The presenter's uploadShare
 * receives a type code, a target id, the typed text and the picked images. The code depends on
 * sourceType, and for song lists also on the list's type and resType. typedPresenter is cast to
 * ShareUploader on every branch, so it must implement that type.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.tw.mp3.activity.activity.FxActivity;
import com.tw.mp3.activity.customView.BaseTopBar;

import app.presenter.ShareUploader;

public final class FxSendClickListener implements BaseTopBar.BackListener {
    public final FxActivity activity;

    public FxSendClickListener(FxActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRightClick() {
        FxActivity activity = this.activity;

        // sourceType 2 shares one music entry: is_mv of 3 sends code "2" and any other value sends
        // "1". Any sourceType other than 1 or 2 sends "5" with an empty id.
        if (activity.sourceType == 2) {
            if (activity.music.getIs_mv() == 3) {
                ((ShareUploader) activity.typedPresenter).uploadShare("2", activity.music.getId(), activity.mEtView.getText().toString(), activity.mediaList);
            } else {
                ((ShareUploader) activity.typedPresenter).uploadShare("1", activity.music.getId(), activity.mEtView.getText().toString(), activity.mediaList);
            }
        } else if (activity.sourceType == 1) {
            // For sourceType 1 the codes are: LOCAL with resType 1 gives "7", LOCAL otherwise "4",
            // non-LOCAL with resType 1 gives "6", and non-LOCAL otherwise "3".
            if (TextUtils.equals(activity.songList.getType(), "LOCAL")) {
                if (activity.songList.getResType() == 1) {
                    ((ShareUploader) activity.typedPresenter).uploadShare("7", activity.songList.getId(), activity.mEtView.getText().toString(), activity.mediaList);
                } else {
                    ((ShareUploader) activity.typedPresenter).uploadShare("4", activity.songList.getId(), activity.mEtView.getText().toString(), activity.mediaList);
                }
            } else if (activity.songList.getResType() == 1) {
                ((ShareUploader) activity.typedPresenter).uploadShare("6", activity.songList.getId(), activity.mEtView.getText().toString(), activity.mediaList);
            } else {
                ((ShareUploader) activity.typedPresenter).uploadShare("3", activity.songList.getId(), activity.mEtView.getText().toString(), activity.mediaList);
            }
        } else {
            ((ShareUploader) activity.typedPresenter).uploadShare("5", "", activity.mEtView.getText().toString(), activity.mediaList);
        }
    }
}
