package app.ui.listener;

import android.content.DialogInterface;
import android.os.Build;

import com.tw.mp3.activity.activity.MainActivity;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class StoragePermissionClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public StoragePermissionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity mainActivity = activity;
        // Below API 23, permissions are granted at install time, so this click does nothing on
        // those versions.
        if (Build.VERSION.SDK_INT >= 23) {
            // request storage permission; the granted result goes to PermissionGrantedConsumer
            d.l1.a.e_2 permissionRequester = new d.l1.a.e_2(mainActivity);
            String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            // Errors and completion go to the shared default handlers, and only a grant reaches
            // the consumer.
            Object trigger = d.l1.a.e_2.c;
            h.a.a.b.g_2 observable = new h.a.a.f.d.c.p_2<>(trigger).b(new d.l1.a.c(permissionRequester, permissions));
            PermissionGrantedConsumer onGranted = new PermissionGrantedConsumer(mainActivity);
            Consumer onError = Functions.e;
            h.a.a.e.a onComplete = Functions.c;
            observable.a(new h.a.a.f.c.e_2<>(onGranted, onError, onComplete, Functions.d_4));
        }
    }
}
