/*
 * Logs the result of Unity Ads initialization, including the SDK's message on failure, and takes
 * no other action.
 */
package app.ads;

import android.util.Log;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public class UnityInitListener implements IUnityAdsInitializationListener {

    @Override
    public void onInitializationComplete() {
        Log.e("jsdk", "unity====onInitializationComplete");
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
        Log.e("jsdk", "unity====onInitializationFailed:" + s);
    }
}
