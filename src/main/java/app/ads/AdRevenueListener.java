/*
 * A MAX revenue listener whose revenue callback does nothing, so paid-revenue events are received
 * and dropped; callers can reuse the shared INSTANCE.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public final class AdRevenueListener implements MaxAdRevenueListener {
    public static final AdRevenueListener INSTANCE = new AdRevenueListener();

    public AdRevenueListener() {
    }

    @Override // com.applovin.mediation.MaxAdRevenueListener
    public final void onAdRevenuePaid(MaxAd ad) {
    }
}
