package app.media;

/**
 * Something a cover image is saved to. Its callback hears when the save is done.
 */
public interface ImageTarget {

    interface ImageTargetCallback {
        /**
         * The finished target is passed in, so one callback can serve several targets.
         */
        void onSaved(ImageTarget imageTarget);
    }
}
