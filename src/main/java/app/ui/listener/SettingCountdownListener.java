/*
 * Holds the SettingActivity reference for a DaojishiPopup.CountdownCallback; this class adds
 * nothing else to that type.
 */
package app.ui.listener;

import com.tw.mp3.activity.activity.SettingActivity;
import com.tw.mp3.activity.popupdialog.DaojishiPopup;

public final class SettingCountdownListener implements DaojishiPopup.CountdownCallback {
    public final SettingActivity activity;

    public SettingCountdownListener(SettingActivity activity) {
        this.activity = activity;
    }
}
