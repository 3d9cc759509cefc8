/*
 * Dialog button listener kept as one shared instance, which StoragePermissionConsumer uses for its
 * cancel button; the click only reads MainActivity's default value into a local and changes no
 * state.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.tw.mp3.activity.activity.MainActivity;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public static final EmptyDialogClickListener instance = new EmptyDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int value = MainActivity.DEFAULT_VALUE;
    }
}
