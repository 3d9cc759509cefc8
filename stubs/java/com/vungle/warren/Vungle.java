// Stand-in for the Vungle 6 SDK (com.vungle.warren), which is not served here. Only the members
// the app calls; initialisation completes, and every ad load reports that no ad is available.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vungle.warren.error.VungleException;

public class Vungle {
    private static volatile boolean initialized;

    /**
     * Initialisation completes on the main thread and is then reported to the callback.
     */
    public static void init(String appId, Context context, final InitCallback callback) {
        // Any appId succeeds here, where the Vungle SDK reports an invalid one through onError.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                initialized = true;
                callback.onSuccess();
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * No ad is ever available: the callback gets NO_SERVE on the main thread.
     */
    public static void loadAd(final String placementId, final LoadAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(placementId, new VungleException(VungleException.NO_SERVE));
            }
        });
    }

    public static boolean canPlayAd(String placementId) {
        return false;
    }

    /**
     * Nothing can play, so the callback gets NO_SERVE on the main thread.
     */
    public static void playAd(final String placementId, AdConfig config, final PlayAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(placementId, new VungleException(VungleException.NO_SERVE));
            }
        });
    }
}
