/*
 * Reports playback of a Vungle rewarded ad to an AdStateCallback. Start gives onStarted(true), and
 * the three-argument end passes its first flag to onRewarded. The one-argument end and errors
 * report no reward. Clicks, views and the separate reward event are ignored.
 */
package app.ads;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

public class VungleRewardedCallback implements PlayAdCallback {
    public final AdStateCallback callback;

    public VungleRewardedCallback(AdStateCallback callback) {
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
        // Only the first flag decides the reward; the second is ignored.
        callback.onRewarded(b);
    }

    @Override
    public void onAdClick(String s) {

    }

    @Override
    public void onAdLeftApplication(String s) {

    }

    @Override
    public void onError(String s, VungleException e) {
        callback.onRewarded(false);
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
