/*
 * Maps Unity Ads show events onto an AdStateCallback. Start reports onStarted(true) and a show
 * failure reports onStarted(false). Completion reports onRewarded with true only for the COMPLETED
 * state, so a skipped ad reports false. Clicks are ignored.
 */
package app.ads;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class UnityShowListener implements IUnityAdsShowListener {
    public final AdStateCallback callback;

    public UnityShowListener(AdStateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        callback.onRewarded(unityAdsShowCompletionState.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED));
    }

    @Override
    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
        callback.onStarted(false);
    }

    @Override
    public void onUnityAdsShowStart(String s) {
        callback.onStarted(true);
    }

    @Override
    public void onUnityAdsShowClick(String s) {

    }
}
