/*
 * Adapts an AdStateCallback for one ad key to the listeners registered on sdk: onStarted reports
 * onAdShown(adKey) to every listener whatever its success flag, and onRewarded does nothing.
 */
package analytics;

import com.core.gamecore.AdSdk;

import app.ads.AdStateCallback;

public class AdListenerNotifier implements AdStateCallback {
    public final AdSdk sdk;
    public final String adKey;

    public AdListenerNotifier(AdSdk sdk, String adKey) {
        this.sdk = sdk;
        this.adKey = adKey;
    }

    @Override
    public void onStarted(boolean success) {
        for (AdListener2 listener : sdk.listeners) {
            listener.onAdShown(adKey);
        }
    }

    @Override
    public void onRewarded(boolean rewarded) {
    }
}
