/*
 * Dialog button listener that opens the store page for this app, built from the MainActivity's
 * application context and its own package name.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.DialogInterface;

import com.tw.mp3.activity.activity.MainActivity;

import app.cache.util.AppUtils;

public final class OpenStoreDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public OpenStoreDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.activity;
        AppUtils.openStorePage(activity.getApplicationContext(), activity.getPackageName());
    }
}
