/*
 * Shows a banner ad inside a FrameLayout once the hosting window has focus. A load is requested
 * either by the autoload layout attribute or by show(); the request is remembered in loadRequested
 * and carried out by loadAd when onWindowFocusChanged reports focus. loadAd reads and writes
 * shared state on AdManager.sdk: it stores the activity and this container there, reuses a fresh
 * cached banner for the placement if one exists, and otherwise starts or continues the SDK's
 * banner chain through the shared bannerIterator. Detaching drops pending handler messages and
 * cancels the rotation animator.
 */
package com.core.gamecore.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.core.gamecore.AdSdk;

import app.ads.AdManager2;
import app.ads.MaxAdManager;
import app.ads.ProductConfig;
import analytics.AdManager;
import analytics.NoOpCallback;
import analytics.NoOpStatusCallback;
import analytics.StyleableIds;

import java.util.Iterator;
import java.util.List;

public class BannerView extends FrameLayout {
    /**
     * Key looked up in AdManager.sdk.placementsByType; becomes "banner" when the layout attribute
     * is empty.
     */
    public String placement;
    public ObjectAnimator rotationAnimator;
    public Handler handler;
    /**
     * Never reset to false, so every later gain of window focus runs show() and loadAd again.
     */
    public boolean loadRequested;
    /**
     * Mirrors the last onWindowFocusChanged value; it starts false, so loads wait for the first
     * focus event.
     */
    public boolean windowFocused;
    public final Context context;

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        handler = new Handler();
        // Tilts the view about the X axis from 0 to 90 degrees and back, over 800 ms.
        rotationAnimator = ObjectAnimator.ofFloat(this, View.ROTATION_X, 0f, 90f, 0f);
        rotationAnimator.setDuration(800);
        // Index 0 of these styled attributes is the autoload flag and index 1 is the placement.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableIds.attrIdsFirst);
        boolean autoload = ta.getBoolean(0, false);
        placement = ta.getString(1);
        if (TextUtils.isEmpty(placement)) {
            placement = "banner";
        }
        if (autoload) {
            if (windowFocused) {
                loadAd();
            }
            loadRequested = true;
        }
        setVisibility(VISIBLE);
    }

    /**
     * The request is recorded first so that, without focus now, the next focus gain retries it;
     * with focus it loads at once.
     */
    public void show() {
        loadRequested = true;
        if (windowFocused)
            loadAd();
        setVisibility(VISIBLE);
    }

    public void loadAd() {
        // The context must be an Activity, since it is cast here and stored as the SDK's activity.
        Activity activity = (Activity) context;
        String placement = this.placement;
        AdSdk adSdk = AdManager.sdk;
        // Unknown placements return before the SDK's activity and container are overwritten.
        if (!adSdk.placementsByType.containsKey(placement)) return;
        adSdk.activity = activity;
        adSdk.adContainer = this;
        List<ProductConfig> products = adSdk.placementsByType.get(placement);
        if (products == null) return;
        Iterator<ProductConfig> bannerIterator = adSdk.bannerIterator;
        // A null shared iterator means no chain is running, so products are scanned for a reusable
        // banner before a new chain starts.
        if (bannerIterator == null) {
            for (ProductConfig product : products) {
                if (TextUtils.isEmpty(product.getId())) {
                    continue;
                }
                boolean cached = false;
                int type = product.getType();
                if (type == 0) {
                    AdManager2 admobLoader = adSdk.adMobHelper;
                    String unitId = product.getId();
                    // bannerLoadTime is one timestamp on the loader, not one per unit, so every
                    // cached unit is judged by the last load; a banner loaded 600000 ms (10
                    // minutes) ago is under 900000 and reused.
                    if (admobLoader.bannerAds.containsKey(unitId)) {
                        // a banner loaded less than 15 minutes ago is reused, an older one is discarded
                        if (System.currentTimeMillis() - admobLoader.bannerLoadTime < 900000L) {
                            cached = true;
                        } else {
                            // A stale banner is paused and detached if it has a parent, then
                            // always destroyed and dropped from the map so a new one gets loaded.
                            ViewGroup parent = (ViewGroup) admobLoader.bannerAds.get(unitId).getParent();
                            if (parent != null) {
                                admobLoader.bannerAds.get(unitId).pause();
                                parent.removeView(admobLoader.bannerAds.get(unitId));
                            }
                            admobLoader.bannerAds.get(unitId).destroy();
                            admobLoader.bannerAds.remove(unitId);
                        }
                    }
                    if (cached) {
                        adSdk.adMobHelper.showBanner(adSdk.activity, product.getId(), adSdk.adContainer, NoOpCallback.instance);
                        return;
                    }
                } else if (type == 1) {
                    // The helper's boolean decides: true means a banner was placed and the scan
                    // stops, false moves on to the next product.
                    if (adSdk.facebookHelper.showBanner(adSdk.adContainer)) {
                        return;
                    }
                } else if (type == 4) {
                    MaxAdManager maxLoader = adSdk.appLovinHelper;
                    String unitId = product.getId();
                    if (maxLoader.bannerViews.containsKey(unitId)) {
                        // a banner loaded less than 15 minutes ago is reused, an older one is discarded
                        if (System.currentTimeMillis() - maxLoader.lastLoadTime < 900000L) {
                            cached = true;
                        } else {
                            ViewGroup parent = (ViewGroup) maxLoader.bannerViews.get(unitId).getParent();
                            if (parent != null) {
                                // Auto-refresh is stopped before the view leaves its parent and is
                                // destroyed.
                                maxLoader.bannerViews.get(unitId).setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                                maxLoader.bannerViews.get(unitId).stopAutoRefresh();
                                parent.removeView(maxLoader.bannerViews.get(unitId));
                            }
                            maxLoader.bannerViews.get(unitId).destroy();
                            maxLoader.bannerViews.remove(unitId);
                        }
                    }
                    if (cached) {
                        adSdk.appLovinHelper.showBanner(adSdk.activity, product.getId(), adSdk.adContainer, NoOpStatusCallback.instance);
                        return;
                    }
                }
            }
            // No product had a reusable banner: a new iterator over the products is stored on the
            // SDK and passed with false, starting the chain at the first product.
            adSdk.loadBannerChain(placement, adSdk.bannerIterator = products.iterator(), false);
            return;
        }
        // A chain already in progress is continued with the stored iterator and true, but only
        // when the SDK has a bannerPlacement set.
        if (adSdk.bannerPlacement != null) {
            adSdk.loadBannerChain(placement, bannerIterator, true);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        // Removes every pending post so none runs against a detached view.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        if (rotationAnimator != null) rotationAnimator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        this.windowFocused = hasWindowFocus;
        // Each focus gain after a request reruns show(), so returning to the window loads or
        // reshows the banner.
        if (hasWindowFocus && loadRequested) {
            show();
        }
    }

}
