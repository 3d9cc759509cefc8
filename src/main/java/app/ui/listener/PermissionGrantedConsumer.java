/*
 * Receives the RxPermissions result requested by StoragePermissionClickListener and, only when it
 * is true, lets MainActivity run its first-launch check; a false result does nothing.
 */
package app.ui.listener;

import com.tw.mp3.activity.activity.MainActivity;

import io.reactivex.rxjava3.functions.Consumer;

public final class PermissionGrantedConsumer implements Consumer {
    public final MainActivity activity;

    public PermissionGrantedConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        MainActivity a = activity;
        if ((Boolean) o) {
            a.checkFirstLaunch();
        }
    }
}
