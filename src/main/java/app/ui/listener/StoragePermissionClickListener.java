/*
 * Positive-button handler of the storage prompt: on Android 6.0 and later it requests write access
 * to external storage at runtime and hands the result to PermissionGrantedConsumer.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.os.Build;

import com.tw.mp3.activity.activity.MainActivity;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Action;
import com.tbruyelle.rxpermissions3.RxPermissions;

public final class StoragePermissionClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public StoragePermissionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity mainActivity = activity;
        // API 23 is where runtime permission requests begin; on older releases the permission is
        // granted at install, so nothing is requested.
        if (Build.VERSION.SDK_INT >= 23) {
            // request storage permission; the granted result goes to PermissionGrantedConsumer
            RxPermissions permissionRequester = new RxPermissions(mainActivity);
            String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            Observable observable = permissionRequester.request(permissions);
            PermissionGrantedConsumer onGranted = new PermissionGrantedConsumer(mainActivity);
            // The error slot uses RxJava's missing-error handler, so a failed request is passed to
            // RxJava's global error handler; completion does nothing.
            Consumer onError = Functions.ON_ERROR_MISSING;
            Action onComplete = Functions.EMPTY_ACTION;
            observable.subscribe(onGranted, onError, onComplete);
        }
    }
}
