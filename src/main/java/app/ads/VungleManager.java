/*
 * Initializes the Vungle SDK with the configured id and loads full-screen and rewarded ads by
 * placement. A load requested before initialization is parked in the pending flag, placement and
 * callback for its kind, and initialization is started. The init callback then replays the parked
 * loads on success, or fails their callbacks on error. Only one pending request of each kind is
 * kept, so a second early call replaces the first.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.vungle.warren.InitCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import analytics.AdManager;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VungleManager {
    public Context appContext;
    public boolean pendingRewardLoad;
    public boolean pendingFullLoad;
    public String pendingRewardPlacement;
    public String pendingFullPlacement;
    public ResultCallback pendingFullCallback;
    public ResultCallback pendingRewardCallback;
    public static VungleManager instance;

    public VungleManager(Context context) {
        new HashMap<String, String>();
        List<String> unitIds = new ArrayList<>();
        appContext = context.getApplicationContext();
        initVungle();
    }

    /**
     * Does nothing when no Vungle id is configured, so parked loads are neither replayed nor
     * answered in that case.
     */
    public final void initVungle() {
        final String cfgVungleId = AdManager.adConfig.config.getVungleId();
        if (TextUtils.isEmpty(cfgVungleId)) {
            return;
        }
        Vungle.init(cfgVungleId, appContext, new InitCallback() {
            @Override
            public void onSuccess() {
                // A replay needs the flag, placement and callback all set. The flag is cleared
                // before the load, so a repeated onSuccess does not load again.
                if (pendingFullLoad && !TextUtils.isEmpty(pendingFullPlacement)) {
                    ResultCallback callback = pendingFullCallback;
                    if (callback != null) {
                        pendingFullLoad = false;
                        loadFullAd(pendingFullPlacement, callback);
                    }
                }
                if (pendingRewardLoad && !TextUtils.isEmpty(pendingRewardPlacement)) {
                    ResultCallback callback = pendingRewardCallback;
                    if (callback != null) {
                        pendingRewardLoad = false;
                        loadRewardAd(pendingRewardPlacement, callback);
                    }
                }
            }

            @Override
            public void onError(VungleException throwable) {
                Log.e("jsdk", StringUtils.newBuilderOne("sdk=vungle=error").append(throwable.getMessage()).toString());
                // On error each parked callback receives false and is cleared along with its flag,
                // so it is answered only once.
                if (pendingFullLoad && !TextUtils.isEmpty(pendingFullPlacement)) {
                    ResultCallback callback = pendingFullCallback;
                    if (callback != null) {
                        callback.onResult(false);
                        pendingFullCallback = null;
                        pendingFullLoad = false;
                    }
                }

                if (pendingRewardLoad && !TextUtils.isEmpty(pendingRewardPlacement)) {
                    ResultCallback callback = pendingRewardCallback;
                    if (callback != null) {
                        pendingRewardLoad = false;
                        callback.onResult(false);
                        pendingRewardCallback = null;
                    }
                }
            }

            @Override
            public void onAutoCacheAdAvailable(String s) {
                Log.e("jsdk", "sdk=vungle=onAutoCacheAdAvailable=" + s);
            }
        });
    }

    public void loadFullAd(String placementId, ResultCallback callback) {
        Log.e("jsdk","=====vungle=loadFull1=");
        // Example: a first call before init stores placement P and callback C and starts init.
        // onSuccess then calls this method again with P and C, which now passes this check.
        if (!Vungle.isInitialized()) {
            pendingFullLoad = true;
            pendingFullPlacement = placementId;
            pendingFullCallback = callback;
            initVungle();
            return;
        }

        Log.e("jsdk","=====vungle=loadFull2=");
        // Clearing the pending placement and callback here consumes the parked request.
        pendingFullPlacement = null;
        pendingFullCallback = null;

        // If an ad is already playable, the callback hears true now. The load below still runs, so
        // the callback can be called again with the load result.
        if (isFullAdReady(placementId)) {
            callback.onResult(true);
        }

        Vungle.loadAd(placementId, new VungleFullLoadCallback(callback));
    }
    public void loadRewardAd(String placementId, ResultCallback callback) {
        Log.e("jsdk","=====vungle=loadFull1=");
        if (!Vungle.isInitialized()) {
            pendingRewardLoad = true;
            pendingRewardPlacement = placementId;
            pendingRewardCallback = callback;
            initVungle();
            return;
        }

        Log.e("jsdk","=====vungle=loadFull2=");

        pendingRewardPlacement = null;
        pendingRewardCallback = null;
        // The rewarded path uses isFullAdReady, which makes the same canPlayAd check as
        // isRewardedAdReady.
        if (isFullAdReady(placementId)) {
            callback.onResult(true);
        }
        Vungle.loadAd(placementId, new VungleRewardLoadCallback(callback));
    }

    /**
     * Both readiness checks start initialization and return false while the SDK is not
     * initialized; after that, canPlayAd decides.
     */
    public boolean isFullAdReady(String placementId) {
        if (!Vungle.isInitialized()) {
            initVungle();
            return false;
        }
        return Vungle.canPlayAd(placementId);
    }

    public boolean isRewardedAdReady(String placementId) {
        if (!Vungle.isInitialized()) {
            initVungle();
            return false;
        }
        return Vungle.canPlayAd(placementId);
    }
}
