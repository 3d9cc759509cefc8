/*
 * Save callback paired with CoverBitmapTargetAlt; when saving completes, it rebuilds the service's
 * media notification and does not use the ImageTarget argument.
 */
package app.playback.control;

import app.media.ImageTarget;

public final class CoverSaveCallbackAlt implements ImageTarget.ImageTargetCallback {
    public final CoverBitmapTargetAlt owner;

    @Override
    public final void onSaved(ImageTarget imageTarget) {
        CoverBitmapTargetAlt coverBitmapTarget = owner;
        coverBitmapTarget.service.updateMediaNotification();
    }

    public CoverSaveCallbackAlt(CoverBitmapTargetAlt owner) {
        this.owner = owner;
    }
}
