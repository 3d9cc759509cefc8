/*
 * Initializes Unity Ads with the configured game id and test-mode flag, then loads and shows ads
 * by unit id. Loaded ids are kept in loadedAds, and showing removes the id first, so each load
 * backs at most one show. Without a configured game id, initialization is skipped, readiness is
 * always false and loads report success at once.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import analytics.AdManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UnityAdsManager {
    public HashMap<String, String> loadedAds = new HashMap<>();
    public static UnityAdsManager instance;

    public UnityAdsManager(Context context) {
        List<String> unitIds = new ArrayList<>();
        Context appContext = context.getApplicationContext();
        String gameId = AdManager.adConfig.config.getUnityId();
        if (TextUtils.isEmpty(gameId)) {
            return;
        }
        UnityAds.initialize(context.getApplicationContext(), gameId, AdManager.adConfig.config.isTestMode(), new UnityInitListener());
    }

    /**
     * Show events go to UnityShowListener. When nothing is loaded, the callback gets
     * onRewarded(false) without any onStarted.
     */
    public void showAd(String unitId, Activity activity, AdStateCallback callback) {
        if (isAdReady(unitId)) {
            loadedAds.remove(unitId);
            UnityAds.show(activity, unitId, new UnityShowListener(callback));
        } else {
            callback.onRewarded(false);
        }
    }

    public void loadAd(String unitId, ResultCallback callback) {

        // An id that is already loaded reports success without another load request.
        if (loadedAds.containsKey(unitId)) {
            callback.onResult(true);
            return;
        }
        if (TextUtils.isEmpty(AdManager.adConfig.config.getUnityId())) {
            callback.onResult(true);
            return;
        }

        Log.e("jsdk", "unity====loadfullbegin:");
        UnityAds.load(unitId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String s) {
                // The key stored is the id the SDK reports, s, not the unitId passed in.
                loadedAds.put(s, s);
                Log.e("jsdk", "unity====loadfullsucc:" + s);
                callback.onResult(true);
            }

            @Override
            public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
                Log.e("jsdk", "unity====loadfullfailed:" + s);
                callback.onResult(false);
            }
        });
    }

    /**
     * Readiness depends only on this object's map, not on any query to the SDK.
     */
    public boolean isAdReady(String unitId) {
        final String gameId = AdManager.adConfig.config.getUnityId();
        if (TextUtils.isEmpty(gameId)) {
            return false;
        }
        if (loadedAds.containsKey(unitId)) {
            return true;
        }
        return false;
    }
}
