package app.ads;

/**
 * Native load progress for a placement key: loading started, and loaded.
 */
public interface Marker {
    void onLoaded(String key);

    void onLoading(String key);
}
