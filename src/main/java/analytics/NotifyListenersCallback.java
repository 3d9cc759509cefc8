/*
 * Turns a single result into onAdClosed(adKey, success) on each listener registered in
 * sdk.listeners at the moment onResult runs.
 */
package analytics;

import app.ads.ResultCallback;
import com.core.gamecore.AdSdk;

public final class NotifyListenersCallback implements ResultCallback {
    public final AdSdk sdk;
    public final String adKey;

    public NotifyListenersCallback(AdSdk sdk, String adKey) {
        this.sdk = sdk;
        this.adKey = adKey;
    }

    @Override
    public final void onResult(boolean success) {
        for (AdListener2 listener : sdk.listeners) {
            listener.onAdClosed(adKey, success);
        }
    }
}
