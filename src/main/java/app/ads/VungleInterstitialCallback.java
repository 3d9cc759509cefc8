/*
 * Reports playback of a Vungle interstitial to an AdStateCallback. Start gives onStarted(true),
 * and both end callbacks give onRewarded(false). Errors, clicks, views and reward events are
 * ignored, so a failed play sends nothing to the callback.
 */
package app.ads;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

public class VungleInterstitialCallback implements PlayAdCallback {
    public final AdStateCallback callback;

    public VungleInterstitialCallback(AdStateCallback callback) {
        this.callback = callback;
    }
    @Override
    public void onAdStart(String s) {
        callback.onStarted(true);
    }

    @Override
    public void onAdEnd(String s) {
        callback.onRewarded(false);
    }

    @Override
    public void onAdEnd(String s, boolean b, boolean b1) {
        callback.onRewarded(false);
    }

    @Override
    public void onAdClick(String s) {

    }

    @Override
    public void onAdLeftApplication(String s) {

    }

    @Override
    public void onError(String s, VungleException e) {

    }

    @Override
    public void onAdViewed(String s) {

    }

    @Override
    public void creativeId(String id) {

    }

    @Override
    public void onAdRewarded(String id) {

    }
}
