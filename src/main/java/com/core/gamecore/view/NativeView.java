/*
 * Shows a native ad for a placement inside a FrameLayout, over a placeholder layout and an
 * inflated NativeAdView layout. On attach it registers adListener with AdManager; if an ad is
 * ready it renders at once, otherwise it sets waitingForLoad, asks the SDK to start or continue
 * its native chain, and shows the placeholder until onAdReady reports the result for this
 * placement. renderAd polls a cached AdEntry from the SDK and either adds that entry's own view or
 * binds the AdMob NativeAd assets into adView. The held entry goes back through
 * AdManager.handleAdEvent when replaced or on detach, when the listener is also removed.
 */
package com.core.gamecore.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.core.gamecore.AdSdk;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.ProductConfig;
import analytics.AdListener2;
import analytics.AdManager;
import analytics.StyleableIds;
import analytics.AdEntry;

import java.util.List;

import tw.free.music.downloader.mp3.download.R;

public class NativeView extends FrameLayout {
    /**
     * When true (the default), onInit runs from the constructor.
     */
    public boolean autoInit;
    public String placement;
    /**
     * Defaults to false; only when true does onAttachedToWindow load or render an ad.
     */
    public boolean autoLoad;
    /**
     * Set only in onAttachedToWindow before a load and cleared by a successful render; onAdReady
     * ignores events while it is false.
     */
    public boolean waitingForLoad;

    public Context context;
    public NativeAdView adView;
    public View placeholderView;
    /**
     * Entry currently displayed; handed back through AdManager.handleAdEvent before it is replaced
     * and on detach.
     */
    public AdEntry adHolder;
    public boolean attached;

    public NativeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Index 3 is autoLoad, 2 autoInit, 4 the ad layout resource and 5 the placement.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableIds.attrIdsSecond);
        autoLoad = ta.getBoolean(3, false);
        autoInit = ta.getBoolean(2, true);
        ta.getBoolean(0, false);

        placement = ta.getString(5);
        int layoutId = ta.getResourceId(4, R.layout.native_ad_layout);

        if (TextUtils.isEmpty(placement)) {
            placement = "native";
        }

        canRender();
        // onInit runs before the layouts are inflated, so adView and placeholderView are still
        // null while it runs.
        if (autoInit) {
            onInit();
        }

        // The placeholder is inflated first and the ad layout on top of it, both as children of
        // this view; they must contain native_placeholder_view and native_ad_view, whose
        // visibilities are set without null checks below.
        LayoutInflater.from(context).inflate(R.layout.native_placeholder, this);
        LayoutInflater.from(context).inflate(layoutId, this);

        adView = (NativeAdView) findViewById(R.id.native_ad_view);
        placeholderView = (View) findViewById(R.id.native_placeholder_view);
        // Each asset view is bound in its own try, so a failing binding, such as a child that is
        // not a MediaView, skips only that asset.
        try {
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        } catch (Exception e) {

        }
        try {
            adView.setIconView(adView.findViewById(R.id.ad_icon));

        } catch (Exception e) {

        }
        try {
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));

        } catch (Exception e) {

        }
        try {
            adView.setBodyView(adView.findViewById(R.id.ad_body));

        } catch (Exception e) {

        }
        try {
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        } catch (Exception e) {

        }
        // Without autoLoad both start GONE; with it the ad view is INVISIBLE, keeping its space,
        // and the placeholder shows until a result arrives.
        adView.setVisibility(!autoLoad ? GONE : INVISIBLE);
        placeholderView.setVisibility(!autoLoad ? GONE : VISIBLE);

    }

    /**
     * Only onAdReady acts; every other callback is empty.
     */
    public AdListener2 adListener = new AdListener2() {
        @Override
        public void onAdReady(String placement, boolean value) {
            // Events for other placements, or arriving while no load is pending, are ignored; a
            // failed load hides both views.
            if (!TextUtils.equals(NativeView.this.placement, placement)) {
                return;
            }
            if (!waitingForLoad) return;
            if (value) {
                Log.e("jsdk", "===========nativeLoadSuccess");
                renderAd();
            } else {
                adView.setVisibility(GONE);
                placeholderView.setVisibility(GONE);
            }
        }

        @Override
        public void onAdShown(String placement) {

        }

        @Override
        public void onAdClicked(String placement) {

        }

        @Override
        public void onAdClosed(String placement, boolean completed) {

        }

        @Override
        public void onAdFailed(String placement) {

        }

        @Override
        public void onAdRewarded(String placement, boolean completed) {

        }

        @Override
        public void onAdLoaded(String placement) {

        }

        @Override
        public void onFlagChanged(String placement, boolean flagEnabled) {

        }

        @Override
        public void onProgress(String placement, int progress) {

        }
    };

    /**
     * Returns early when the SDK already caches an ad for the placement or does not know the
     * placement. A null shared nativeIterator starts a new chain at the first product with false;
     * otherwise the stored iterator is continued with true, only if nativePlacement is set.
     */
    public void loadAd() {
        String placement = this.placement;
        if (AdManager.sdk.hasCachedAd(placement)) return;
        AdSdk adSdk = AdManager.sdk;
        if (!adSdk.placementsByType.containsKey(placement)) {
            return;
        }

        List<ProductConfig> products = adSdk.placementsByType.get(placement);
        if (adSdk.nativeIterator == null) {
            adSdk.loadNativeChain(placement, 2, adSdk.nativeIterator = products.iterator(), false, true);
        } else if (adSdk.nativePlacement != null) {
            adSdk.loadNativeChain(placement, 2, adSdk.nativeIterator, true, true);
        }
    }

    /**
     * Returns false here; the constructor calls it and ignores the result.
     */
    public boolean canRender() {
        return false;
    }

    /**
     * Empty hook called from the constructor when autoInit is true.
     */
    public void onInit() {

    }

    public final void renderAd() {
        // The previous entry is handed back before a new one is polled, so this view holds at most
        // one entry.
        if (adHolder != null) {
            AdManager.handleAdEvent(placement, adHolder);
            adHolder = null;
        }
        adHolder = getNativeMap();
        // With nothing polled both views hide and waitingForLoad stays as it was, so a later
        // onAdReady can try again.
        if (adHolder == null) {
            adView.setVisibility(GONE);
            placeholderView.setVisibility(GONE);
            return;
        }
        waitingForLoad = false;

        Log.e("jsdk", adHolder.toString() + "=====na=" + adHolder.shownCount);
        placeholderView.setVisibility(GONE);

        // viewType 1 and 2 supply their own views, which are added as children while the AdMob view
        // stays hidden. Any other type takes the AdMob path.
        if (adHolder.viewType == 1) {
            adView.setVisibility(GONE);
            // shownCount counts each time an entry is displayed, on every path.
            adHolder.shownCount++;
            addView(adHolder.nativeAdView);
            return;
        } else if (adHolder.viewType == 2) {
            adView.setVisibility(GONE);
            adHolder.shownCount++;
            addView(adHolder.bannerView);
            return;
        }
        // Optional asset views are filled when present, and a null asset makes its view INVISIBLE
        // so the layout keeps its size; the headline and icon views are used without null checks,
        // and a missing icon becomes GONE.
        adView.setVisibility(VISIBLE);
        if (adView.getMediaView() != null) {
            adView.getMediaView().setMediaContent(adHolder.admobNativeAd.getMediaContent());
            adView.getMediaView().setVisibility(VISIBLE);
        }
        ((TextView) adView.getHeadlineView()).setText(adHolder.admobNativeAd.getHeadline());

        if (adView.getBodyView() != null) {
            if (adHolder.admobNativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(VISIBLE);
                ((TextView) adView.getBodyView()).setText(adHolder.admobNativeAd.getBody());
            }
        }

        if (adView.getCallToActionView() != null) {
            if (adHolder.admobNativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(VISIBLE);
                ((Button) adView.getCallToActionView()).setText(adHolder.admobNativeAd.getCallToAction());
            }
        }

        NativeAd.Image icon = adHolder.admobNativeAd.getIcon();
        if (icon == null) {
            adView.getIconView().setVisibility(GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(VISIBLE);
        }

        if (adView.getPriceView() != null) {
            if (adHolder.admobNativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(VISIBLE);
                ((TextView) adView.getPriceView()).setText(adHolder.admobNativeAd.getPrice());
            }
        }

        if (adView.getStoreView() != null) {
            if (adHolder.admobNativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(VISIBLE);
                ((TextView) adView.getStoreView()).setText(adHolder.admobNativeAd.getStore());
            }
        }

        if (adView.getStarRatingView() != null) {
            if (adHolder.admobNativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(adHolder.admobNativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(VISIBLE);
            }
        }

        if (adView.getAdvertiserView() != null) {
            if (adHolder.admobNativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(adHolder.admobNativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(VISIBLE);
            }
        }

        // The ad is attached only after all assets are bound.
        adView.setNativeAd(adHolder.admobNativeAd);
        adHolder.shownCount++;

        // One try covers all four calls, so a null view stops the calls after it; with no body
        // view, the icon and media stay clickable.
        try {
            adView.getHeadlineView().setClickable(false);
            adView.getBodyView().setClickable(false);
            adView.getIconView().setClickable(false);
            adView.getMediaView().setClickable(false);
        } catch (Exception e) {

        }
        setVisibility(VISIBLE);
    }

    /**
     * Returns null unless AdManager reports the placement ready and the SDK knows it; pollCachedAd
     * gets a fresh iterator over the placement's products each call.
     */
    public AdEntry getNativeMap() {
        if (AdManager.isAdReady(placement)) {
            String placement = this.placement;
            AdSdk adSdk = AdManager.sdk;
            if (adSdk.placementsByType.containsKey(placement)) {
                return adSdk.pollCachedAd(placement, adSdk.placementsByType.get(placement).iterator());
            }
        }
        return null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        AdManager.addListener(adListener);
        Log.e("jsdk", "========nativeview===onAttachedToWindow" + adListener);
        if (autoLoad) {
            if (!AdManager.isAdReady(placement)) {
                // The flag is set before loadAd so that an onAdReady raised during loadAd is not
                // ignored.
                waitingForLoad = true;
                loadAd();
                Log.e("jsdk", "===========loadNative");
                // The placeholder shows only when nothing is held and the ad view was hidden, for
                // instance after a failed load, so a shown ad is never covered.
                if (adHolder == null && adView.getVisibility() == GONE) {
                    adView.setVisibility(INVISIBLE);
                    placeholderView.setVisibility(VISIBLE);
                }
            } else {
                renderAd();
                Log.e("jsdk", "===========hainative");
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        Log.e("jsdk", "===========onDetachedFromWindow");
        super.onDetachedFromWindow();
        attached = false;
        if (adHolder != null) {
            // The held entry is handed back before the listener is removed, so no later onAdReady
            // reaches this detached view.
            AdManager.handleAdEvent(placement, adHolder);
            adHolder = null;
        }
        AdManager.removeListener(adListener);
    }

}
