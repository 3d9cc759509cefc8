package app.playback.control;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.tw.mp3.fuwu.PlayerService;

public class CoverBitmapTargetAlt extends d.t.a.p.f.g_2 {
    public final PlayerService service;

    public CoverBitmapTargetAlt(final PlayerService service) {
        this.service = service;
    }

    @Override
    public void b(Object resource, d.t.a.p.g.d_2 transition) {
        Bitmap bitmap = (Bitmap) resource;
        // The bitmap from the picture URL becomes the large icon.
        service.largeIcon = bitmap;
        // The cover is saved only on API 26 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            service.serviceHelper.saveCover(new CoverSaveCallbackAlt(this), bitmap);
        }
        // This refresh runs at once, and again from CoverSaveCallbackAlt on API 26+.
        service.updateMediaNotification();
    }

    @Override
    public void d(Drawable placeholder) {
        // A cleared load removes the icon so no old cover lingers.
        service.largeIcon = null;
        service.updateMediaNotification();
    }
}
