package app.ui.listener;

import com.tw.mp3.activity.activity.ModifyInfoActivity;
import com.tw.mp3.activity.popupdialog.ModifyTextPopup;

public final class ModifySignatureListener implements ModifyTextPopup.TextConfirmListener {
    public final ModifyInfoActivity activity;

    public ModifySignatureListener(ModifyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String text) {
        ModifyInfoActivity theActivity = activity;

        // Any confirmed text sets the flag, even text equal to the current signature.
        theActivity.imageSelected = true;
        theActivity.mTvSignature.setText(text);
    }
}
