/*
 * Saves the lock-screen switch state to shared preferences under LOCK_SCREEN each time the switch
 * changes; one shared INSTANCE serves every caller.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import com.tw.mp3.activity.activity.SettingActivity;
import com.tw.mp3.base.BaseApp;

import app.util.SharedPrefsUtils;

public final class LockScreenCheckListener implements CompoundButton.OnCheckedChangeListener {
    public static final LockScreenCheckListener INSTANCE = new LockScreenCheckListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The switch has only a default branch, so the value is saved whatever onClickZero holds.
        switch (SettingActivity.onClickZero) {
            default:
                SharedPrefsUtils.put(BaseApp.getInstance(), "LOCK_SCREEN", isChecked);
                return;
        }
    }
}
