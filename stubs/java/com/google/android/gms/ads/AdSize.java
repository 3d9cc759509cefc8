// Stand-in for Google Mobile Ads (play-services-ads v20+ API), which is not served here. Only the
// members the app calls; every load reports "no fill" through its callback, as the real SDK does
// when no ad is available.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * An anchored banner size for the given width in dp: 50 dp high, 90 dp on widths of 728 dp
     * and more.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Fixed height here; the SDK sizes per device.
        return new AdSize(width, width >= 728 ? 90 : 50);
    }
}
