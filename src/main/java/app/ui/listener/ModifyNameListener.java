package app.ui.listener;

import com.tw.mp3.activity.activity.ModifyInfoActivity;
import com.tw.mp3.activity.popupdialog.ModifyTextPopup;

public final class ModifyNameListener implements ModifyTextPopup.TextConfirmListener {
    public final ModifyInfoActivity activity;

    public ModifyNameListener(ModifyInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * 显示修改后的名称
     *
     * @param text 新的名称
     */
    @Override
    public void onConfirm(String text) {
        ModifyInfoActivity theActivity = activity;

        // The flag is set before the text, and a later change never clears it.
        theActivity.imageSelected = true;
        theActivity.mTvName.setText(text);
    }
}
