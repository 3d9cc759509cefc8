/*
 * Callback that receives whether an operation succeeded.
 */
package app.ads;

public interface ResultCallback {
    void onResult(boolean success);
}
