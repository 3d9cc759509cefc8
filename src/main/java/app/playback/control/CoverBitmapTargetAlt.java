/*
 * Glide target that PlayerServiceListener uses when the entity has a picture URL. The loaded
 * bitmap becomes the service's large icon, is saved through serviceHelper on API 26 and above, and
 * triggers a notification rebuild. Clearing the load resets the icon to null and rebuilds the
 * notification.
 */
package app.playback.control;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.tw.mp3.fuwu.PlayerService;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class CoverBitmapTargetAlt extends CustomTarget {
    public final PlayerService service;

    public CoverBitmapTargetAlt(final PlayerService service) {
        this.service = service;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        service.largeIcon = bitmap;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            service.serviceHelper.saveCover(new CoverSaveCallbackAlt(this), bitmap);
        }
        service.updateMediaNotification();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        service.largeIcon = null;
        service.updateMediaNotification();
    }
}
