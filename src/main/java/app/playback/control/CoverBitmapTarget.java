/*
 * Glide target for a track's cover art. When the bitmap arrives it becomes the service's large
 * icon, is passed to serviceHelper.saveCover on API 26 and above, and the media notification is
 * rebuilt. A cleared load drops the icon and rebuilds the notification again.
 * PlayerServiceListener uses it when the entity has no picture URL.
 */
package app.playback.control;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.tw.mp3.fuwu.PlayerService;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class CoverBitmapTarget extends CustomTarget {
    public final PlayerService service;

    public CoverBitmapTarget(final PlayerService service) {
        this.service = service;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        service.largeIcon = bitmap;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            service.serviceHelper.saveCover(
                    new CoverSaveCallback(CoverBitmapTarget.this), bitmap);
        }
        // The notification refreshes at once with the new icon; CoverSaveCallback refreshes it
        // again after saving finishes.
        service.updateMediaNotification();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        service.largeIcon = null;
        service.updateMediaNotification();
    }
}
