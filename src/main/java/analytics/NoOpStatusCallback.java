/*
 * Stateless ResultCallback with one shared instance; onResult ignores both success and failure.
 */
package analytics;

import app.ads.ResultCallback;

public final class NoOpStatusCallback implements ResultCallback {
    public static final NoOpStatusCallback instance = new NoOpStatusCallback();

    @Override
    public final void onResult(boolean success) {
    }
}
