// Stand-in for the Unity Ads 4 SDK (com.unity3d.ads), which is not served here. Only the members
// the app calls; initialisation completes, and every ad load reports no fill.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
