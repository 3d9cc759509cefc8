/*
 * Stateless ResultCallback with one shared instance whose onResult discards the result.
 */
package analytics;

import app.ads.ResultCallback;

public final class NoOpCallback implements ResultCallback {
    public static final NoOpCallback instance = new NoOpCallback();

    @Override
    public final void onResult(boolean success) {
    }
}
