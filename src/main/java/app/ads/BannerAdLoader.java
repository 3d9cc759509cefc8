/*
 * Handles a Vungle banner load: when the placement loads, it gets the banner view with the stored
 * config, adds it to container and reports true. A load error reports false.
 */
package app.ads;

import android.widget.FrameLayout;

import com.vungle.warren.BannerAdConfig;
import com.vungle.warren.Banners;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.VungleBanner;
import com.vungle.warren.error.VungleException;


public class BannerAdLoader implements LoadAdCallback {

    public final String placementId;
    public final BannerAdConfig adConfig;
    public final FrameLayout container;
    public final ResultCallback callback;

    public BannerAdLoader(String placementId, BannerAdConfig adConfig, FrameLayout container, ResultCallback callback) {
        this.placementId = placementId;
        this.adConfig = adConfig;
        this.container = container;
        this.callback = callback;
    }

    @Override
    public void onAdLoad(String id) {
        // Uses the placementId given at construction, not the id passed to this callback.
        VungleBanner banner = Banners.getBanner(this.placementId, adConfig, null);
        container.addView(banner);
        callback.onResult(true);
    }

    @Override
    public void onError(String id, VungleException exception) {
        callback.onResult(false);
    }
}
