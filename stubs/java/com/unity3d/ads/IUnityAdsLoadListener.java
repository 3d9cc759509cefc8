// Stand-in for the Unity Ads 4 SDK (com.unity3d.ads), which is not served here. Only the members
// the app calls; initialisation completes, and every ad load reports no fill.
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
