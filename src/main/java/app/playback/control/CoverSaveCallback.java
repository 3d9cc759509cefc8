/*
 * Callback for saveCover that rebuilds the owning target's service media notification once the
 * cover is saved; it ignores the ImageTarget argument.
 */
package app.playback.control;

import app.media.ImageTarget;

public final class CoverSaveCallback implements ImageTarget.ImageTargetCallback {
    public final CoverBitmapTarget owner;

    @Override
    public final void onSaved(ImageTarget imageTarget) {
        CoverBitmapTarget coverBitmapTarget = owner;
        coverBitmapTarget.service.updateMediaNotification();
    }

    public CoverSaveCallback(CoverBitmapTarget owner) {
        this.owner = owner;
    }
}
