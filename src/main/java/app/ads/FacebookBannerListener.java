/*
 * Listens for the manager's banner load. An error detaches and destroys the banner and clears
 * manager.banner, so showBanner returns false afterwards; success reports true. Clicks and
 * impressions are ignored.
 */
package app.ads;

import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;


public class FacebookBannerListener implements AdListener {

    public final ViewGroup container;
    public final ResultCallback callback;
    public final FacebookAdManager manager;

    public FacebookBannerListener(FacebookAdManager manager, ViewGroup container, ResultCallback callback) {
        this.manager = manager;
        this.container = container;
        this.callback = callback;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Skipped when the banner was already cleared; callback is still told false.
        if (manager.banner != null) {
            container.removeView(manager.banner);
            manager.banner.destroy();
            manager.banner = null;
        }
        callback.onResult(false);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        callback.onResult(true);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
