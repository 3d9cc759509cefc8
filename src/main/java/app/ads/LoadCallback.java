/*
 * Callback for a load: one method signals that it began, the other reports success.
 */
package app.ads;

public interface LoadCallback {
    void onResult(boolean success);

    void onLoadStart();
}
