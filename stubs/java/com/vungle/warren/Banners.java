// Stand-in for the Vungle 6 SDK (com.vungle.warren), which is not served here. Only the members
// the app calls; initialisation completes, and every ad load reports that no ad is available.
package com.vungle.warren;

import android.os.Handler;
import android.os.Looper;

import com.vungle.warren.error.VungleException;

public class Banners {
    public static boolean canPlayAd(String placementId, AdConfig.AdSize adSize) {
        return false;
    }

    /**
     * Returns null: no banner can play.
     */
    public static VungleBanner getBanner(String placementId, BannerAdConfig config, PlayAdCallback callback) {
        return null;
    }

    /**
     * No banner is ever available: the callback gets NO_SERVE on the main thread.
     */
    public static void loadBanner(final String placementId, BannerAdConfig config, final LoadAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(placementId, new VungleException(VungleException.NO_SERVE));
            }
        });
    }
}
