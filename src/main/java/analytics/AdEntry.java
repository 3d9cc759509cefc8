package analytics;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * One cached native-slot ad of a unit. viewType 0 holds an AdMob native ad, 1 an AppLovin native
 * ad with its view and loader, 2 an AppLovin MREC view. shownCount counts how often it was shown.
 */
public class AdEntry {
    /**
     * Milliseconds from System.currentTimeMillis. MaxAdManager.hasActiveMrec drops the entry once
     * it is more than one hour older than this.
     */
    public long loadTime;
    public String unitId;
    /**
     * 0, 1 or 2 as in the class comment. Only the fields of that type are set; the others stay
     * null.
     */
    public int viewType;
    public int shownCount;
    public NativeAd admobNativeAd;
    public MaxAd maxNativeAd;
    public MaxNativeAdView nativeAdView;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAdView bannerView;

    public AdEntry(long loadTime, String unitId, NativeAd admobNativeAd) {
        this.loadTime = loadTime;
        this.unitId = unitId;
        this.viewType = 0;
        this.admobNativeAd = admobNativeAd;
    }

    public AdEntry(long loadTime, String unitId, int viewType, MaxAd maxNativeAd, MaxNativeAdView nativeAdView, MaxNativeAdLoader nativeAdLoader) {
        this.loadTime = loadTime;
        this.unitId = unitId;
        this.viewType = viewType;
        this.maxNativeAd = maxNativeAd;
        this.nativeAdView = nativeAdView;
        this.nativeAdLoader = nativeAdLoader;
    }

    /**
     * BannerAdListener2 calls this with viewType 2.
     */
    public AdEntry(long loadTime, String unitId, int viewType, MaxAdView bannerView) {
        this.loadTime = loadTime;
        this.unitId = unitId;
        this.viewType = viewType;
        this.bannerView = bannerView;
    }
}
