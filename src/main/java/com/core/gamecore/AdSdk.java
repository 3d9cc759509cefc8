/*
 * Picks and runs ads from several ad networks for placements grouped under a string key, reading
 * the groups from AdManager.adConfig when it is built. The integer type of each placement selects
 * the branch: 0 AdMob, 1 Facebook Audience Network, 2 Unity Ads, 3 Vungle, 4 AppLovin MAX. The
 * interstitial, rewarded, banner and native load chains each walk the key's placement list through
 * a shared iterator field and remember the placement being tried, so a later call can resume it.
 * Network callbacks call back into the chain to advance, and a chain that runs out of placements
 * clears its iterator. The show chains take an iterator, show the first placement whose network
 * reports ready, and send results to every registered AdListener2 through the dispatcher fields.
 * Activity lifecycle callbacks keep currentActivity up to date and count how often ad activities
 * start, for the "full" progress report.
 */
package com.core.gamecore;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.RewardedVideoAd;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.facebook.FacebookExtras;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.safedk.android.internal.special.SpecialsBridge;
import com.vungle.warren.AdConfig;
import com.vungle.warren.BannerAdConfig;
import com.vungle.warren.Banners;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleBanner;

import app.ads.MaxAdManager;
import app.ads.AdManager2;
import app.ads.AdRevenueListener;
import app.ads.AdResultCallback;
import app.ads.AdStateCallback;
import app.ads.AdmobRewardCallback;
import app.ads.BannerAdListener2;
import app.ads.FacebookAdManager;
import app.ads.FacebookBannerListener;
import app.ads.FacebookInterstitialListener;
import app.ads.FacebookRewardedListener;
import app.ads.FullScreenAdCallback;
import app.ads.FullScreenCallback;
import app.ads.InterstitialLoadCallback;
import app.ads.LoadCallback;
import app.ads.Marker;
import app.ads.MaxInterstitialCallback;
import app.ads.MaxInterstitialCloseListener;
import app.ads.MaxInterstitialLogListener;
import app.ads.MaxNativeListener;
import app.ads.NativeAdListener;
import app.ads.NativeLoadedListener;
import app.ads.ProductConfig;
import app.ads.ProductGroup;
import app.ads.Prefs;
import app.ads.RewardCallback;
import app.ads.RewardListener;
import app.ads.RewardedAdLoadListener;
import app.ads.RewardedAdRetryListener;
import app.ads.RewardedAdStateListener;
import app.ads.Tag;
import app.ads.UnityAdsManager;
import app.ads.BannerAdLoader;
import app.ads.VungleInterstitialCallback;
import app.ads.VungleManager;
import app.ads.VungleRewardedCallback;
import analytics.AdListener2;
import analytics.ChainedShowCallback;
import analytics.ChainedShowFallbackCallback;
import analytics.ChainedShowRetryCallback;
import analytics.ChainedShowSecondaryCallback;
import analytics.ChainedShowTertiaryCallback;
import analytics.HideAdCallback;
import analytics.HideAdFallbackCallback;
import analytics.HideAdRetryCallback;
import analytics.HideAdSecondaryCallback;
import analytics.LoadAdCallback2;
import analytics.LoadAdFallbackCallback;
import analytics.LoadAdRetryCallback;
import analytics.LoadAdSecondaryCallback;
import analytics.LoadAdTertiaryCallback;
import analytics.NotifyListenersCallback;
import analytics.AdEntry;
import analytics.AdManager;
import app.ads.ResultCallback;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import tw.free.music.downloader.mp3.download.R;

/**
 * Holds the per-kind chain state and the network managers as public fields, so the chain callbacks
 * it is passed to (as this) can read and reset them.
 */
public class AdSdk implements LifecycleObserver {
    /**
     * Static slot for a shared instance; the constructor does not assign it.
     */
    public static AdSdk instance;
    /**
     * Every event is fanned out to each entry in order. The dispatch loops iterate this list
     * directly, so it must not change while a dispatch is running.
     */
    public List<AdListener2> listeners = new ArrayList<>();
    /**
     * Maps a placement tag to its ordered placement list; the list order is the order every load,
     * show and readiness check tries the networks in.
     */
    public Map<String, List<ProductConfig>> placementsByType = new HashMap<>();
    public AdManager2 adMobHelper;
    public FacebookAdManager facebookHelper;
    public UnityAdsManager unityHelper;
    public VungleManager vungleHelper;
    public MaxAdManager appLovinHelper;
    public Context context;
    /**
     * Placement currently being tried by the interstitial load chain; loadInterstitialChain with
     * hasNext true reuses it instead of advancing.
     */
    public ProductConfig interstitialPlacement;
    /**
     * Non-null while an interstitial load chain is in progress for some key; loadInterstitial then
     * resumes it instead of restarting from the first placement.
     */
    public Iterator<ProductConfig> interstitialIterator;
    /**
     * Placement currently being tried by the rewarded load chain.
     */
    public ProductConfig rewardedPlacement;
    /**
     * Non-null while a rewarded load chain is in progress; set back to null when the list is
     * exhausted.
     */
    public Iterator<ProductConfig> rewardedIterator;
    /**
     * Placement currently being tried by the banner chain.
     */
    public ProductConfig bannerPlacement;
    /**
     * Cleared when the banner chain runs out of placements.
     */
    public Iterator<ProductConfig> bannerIterator;
    /**
     * Placement currently being tried by the native chain; it must be set before loadNativeChain
     * is called with hasNext true.
     */
    public ProductConfig nativePlacement;
    /**
     * Set to null once a native load succeeds or the list is exhausted.
     */
    public Iterator<ProductConfig> nativeIterator;
    /**
     * Host activity for banners; it must be set before loadBannerChain, which dereferences it on
     * its first line.
     */
    public Activity activity;
    /**
     * Last activity that was created or started, used to load and show full-screen ads; the
     * lifecycle callbacks below never clear it.
     */
    public Activity currentActivity;
    /**
     * Container that banner views from every network are added to.
     */
    public FrameLayout adContainer;
    /**
     * Ad activity that is currently recorded; it is cleared when an ad activity is destroyed.
     */
    public Activity adActivity;
    /**
     * Counts extra starts of ad activities after the first one. It is reported under "full" and
     * reset when the ad activity is destroyed.
     */
    public int fullAdCount;

    /**
     * The steps run in order: placements from config, then lifecycle observers, then network
     * managers, and the listener last. The application context kept here must be an Application
     * for the cast below to succeed.
     */
    public AdSdk(Context context, AdListener2 listener) {
        this.context = context.getApplicationContext();

        // AdManager.adConfig.config must be loaded before this constructor runs. If two groups
        // share a tag, the later group's list replaces the earlier one.
        for (ProductGroup group : AdManager.adConfig.config.getAds()) {
            placementsByType.put(group.getTag(), group.getIds());
        }

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        ((Application) this.context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                currentActivity = activity;

                // Trace: an ad activity starts, which records it and sets the count to 0. It is
                // started twice more, for example after returning from the background, so the
                // count is 2. Destroying it then reports ("full", 2).
                if (activity instanceof AdActivity) {

                    if (adActivity == null) {
                        adActivity = activity;
                        fullAdCount = 0;
                    } else {
                        fullAdCount++;
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // A single start leaves the count at 0, so nothing is reported. Clearing
                // adActivity lets the next ad activity start a fresh count.
                if (activity instanceof AdActivity) {
                    adActivity = null;
                    if (fullAdCount > 0) {
                        notifyAdCount("full", fullAdCount);
                        fullAdCount = 0;
                    }
                }
            }
        });

        // Each network manager is a process-wide static singleton created lazily; a second AdSdk
        // reuses the existing ones. New managers receive the constructor's context argument, not
        // the application context stored above.
        if (AdManager2.instance == null) {
            AdManager2.instance = new AdManager2(context);
        }

        adMobHelper = AdManager2.instance;

        if (FacebookAdManager.instance == null) {
            FacebookAdManager.instance = new FacebookAdManager(context);
        }
        facebookHelper = FacebookAdManager.instance;

        if (UnityAdsManager.instance == null) {
            UnityAdsManager.instance = new UnityAdsManager(context);
        }
        unityHelper = UnityAdsManager.instance;

        if (VungleManager.instance == null) {
            VungleManager.instance = new VungleManager(context);
        }
        vungleHelper = VungleManager.instance;

        if (MaxAdManager.instance == null) {
            MaxAdManager.instance = new MaxAdManager(context);
        }
        appLovinHelper = MaxAdManager.instance;

        // The constructor's listener is registered last; others can be added to the public list
        // later.
        listeners.add(listener);
    }

    /**
     * Forwards a named count to onProgress on each listener; the lifecycle callbacks call it with
     * "full".
     */
    public void notifyAdCount(String key, int count) {
        for (AdListener2 listener : listeners) {
            listener.onProgress(key, count);
        }
    }

    /**
     * Used by the native chain: onLoaded reports onAdReady(key, true) and onLoading reports
     * onAdLoaded(key), so listeners get onAdLoaded when a request starts.
     */
    public Marker interstitialCallbacks = new Marker() {
        @Override
        public void onLoaded(String key) {
            for (AdListener2 listener : listeners) {
                listener.onAdReady(key, true);
            }
        }

        @Override
        public void onLoading(String key) {
            for (AdListener2 listener : listeners) {
                listener.onAdLoaded(key);
            }
        }
    };

    /**
     * Used by the interstitial show chain to report each show through onShown.
     */
    public RewardCallback rewardCallbacks = new AdSdkRewardedDispatcher();

    /**
     * Interstitial events of the load and show chains, forwarded to every listener.
     */
    public class AdSdkRewardedDispatcher implements RewardCallback {
        /**
         * An interstitial for key finished loading and is ready to show.
         */
        public void dispatchLoaded(String key) {
            for (AdListener2 listener : listeners) {
                listener.onAdReady(key, true);
            }
        }

        /**
         * Both branches pass shown through unchanged, so each listener gets onAdRewarded(key,
         * shown).
         */
        @Override
        public void onShown(String key, boolean shown) {
            for (AdListener2 listener : listeners) {
                if (shown) {
                    listener.onAdRewarded(key, true);
                } else listener.onAdRewarded(key, false);
            }
        }

        /**
         * Sends onAdFailed(key) to each listener.
         */
        @Override
        public void onFailed(String key) {
            for (AdListener2 listener : listeners) {
                listener.onAdFailed(key);
            }
        }
    }

    /**
     * Dispatcher that forwards failures as onAdFailed.
     */
    public AdResultCallback bannerCallbacks = new AdSdkBannerDispatcher();

    /**
     * Rewarded load events, forwarded to every listener.
     */
    public class AdSdkBannerDispatcher implements AdResultCallback {
        /**
         * A rewarded ad for key finished loading and is ready to show.
         */
        public void dispatchLoaded(String key) {
            for (AdListener2 listener : listeners) {
                listener.onAdReady(key, true);
            }
        }

        @Override
        public void onFailed(String key) {
            // Sends onAdFailed(key) to each listener.
            for (AdListener2 listener : listeners) {
                listener.onAdFailed(key);
            }
        }
    }

    /**
     * Used by the rewarded show chain: each finished show reports onFlagChanged(key, rewarded) to
     * every listener.
     */
    public Tag rewardedCallbacks = new Tag() {
        @Override
        public void onRewarded(String key, boolean rewarded) {
            for (AdListener2 listener : listeners) {
                listener.onFlagChanged(key, rewarded);
            }
        }
    };

    // hasNext == true retries the current placement, false moves on to the next one
    public final void loadNativeChain(String key, int count, Iterator<ProductConfig> iterator, boolean hasNext, boolean isResume) {
        if (!hasNext) {
            if (iterator.hasNext()) {
                nativePlacement = iterator.next();
            } else {
                nativeIterator = null;
                for (AdListener2 listener : listeners) {
                    listener.onAdReady(key, false);
                }
                return;
            }
        }

        // A placement with an empty id is skipped by advancing (hasNext false). If the iterator is
        // also empty, this ends in the exhausted branch above.
        if (TextUtils.isEmpty(nativePlacement.getId())) {
            loadNativeChain(key, count, iterator, false, isResume);
            return;
        }

        switch (nativePlacement.getType()) {
            // For AdMob the load result decides the chain: success clears nativeIterator and
            // reports ready, and failure advances to the next placement.
            case 0://AdMob
                AdManager2 adMobManager = adMobHelper;
                String adUnitId = nativePlacement.getId();

                LoadCallback mCallback = new LoadCallback() {
                    @Override
                    public void onResult(boolean loaded) {
                        if (loaded) {
                            nativeIterator = null;
                            interstitialCallbacks.onLoaded(key);
                        } else {
                            loadNativeChain(key, count, iterator, false, isResume);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        interstitialCallbacks.onLoading(key);
                    }
                };

                // The cache list for each ad unit is created lazily, so the pruning loop below can
                // always iterate it.
                if (!adMobManager.cachedAds.containsKey(adUnitId)) {
                    adMobManager.cachedAds.put(adUnitId, new ArrayList<>());
                }

                List<AdEntry> entries = adMobManager.cachedAds.get(adUnitId);

                Iterator<AdEntry> iter;

                for (iter = entries.iterator(); iter.hasNext(); ) {
                    AdEntry entry = iter.next();
                    // An entry is kept only if it is at most one hour old (3,600,000 ms) and has
                    // been shown at most twice. For example, an entry loaded 61 minutes ago, or
                    // one with shownCount 3, is destroyed and removed.
                    if (System.currentTimeMillis() - entry.loadTime <= 3600000L && entry.shownCount <= 2) continue;
                    entry.admobNativeAd.destroy();
                    iter.remove();
                }

                // size is taken after pruning and passed to the ad listener, so it sees how many
                // fresh cached ads remain.
                int size = entries.size();
                adMobManager.cachedAds.put(adUnitId, entries);

                // Only one AdMob AdLoader runs at a time. If it is still loading, this call starts
                // nothing and invokes no callback, so the chain does not advance from here.
                if (!(adMobManager.adLoader != null && adMobManager.adLoader.isLoading())) {
                    mCallback.onLoadStart();

                    // The new loader replaces the stored one, so the isLoading check above always
                    // looks at the most recent request.
                    adMobManager.adLoader = new AdLoader.Builder(adMobManager.appContext, adUnitId)
                            .forNativeAd(new NativeLoadedListener(adMobManager, adUnitId, mCallback))
                            .withAdListener(new NativeAdListener(adMobManager, adUnitId, mCallback, size))
                            .withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(0).build())
                            .build();

                    Bundle rev = new FacebookExtras()
                            .setNativeBanner(true).build();
                    AdRequest request = new AdRequest.Builder()
                            .addNetworkExtrasBundle(FacebookAdapter.class, rev).build();

                    // The AdLoader is asked for up to count native ads in a single request.
                    adMobManager.adLoader.loadAds(isResume ? new AdRequest.Builder().build() : request, count);
                }

                break;
            // Facebook, Unity and Vungle placements have no native path here, so the chain moves
            // straight to the next placement.
            case 1: //Facebook
                loadNativeChain(key, count, iterator, false, isResume);
                break;
            case 2:
                //UnityAds
                loadNativeChain(key, count, iterator, false, isResume);
                break;
            case 3:
                //Vungle
                loadNativeChain(key, count, iterator, false, isResume);
                break;
            // AppLovin handles both MREC banners and native ads; the placement's mrec flag (1
            // means MREC) chooses between them, and both share mrecCache.
            case 4:
                MaxAdManager appLoviHelper = this.appLovinHelper;
                String unitId = nativePlacement.getId();
                boolean isMrec = nativePlacement.getMrec() == 1;

                // Same outcome handling as the AdMob branch: success clears nativeIterator and
                // reports ready, and failure advances the chain.
                LoadCallback mCallback1 = new LoadCallback() {
                    @Override
                    public void onResult(boolean loaded) {
                        if (loaded) {
                            nativeIterator = null;
                            interstitialCallbacks.onLoaded(key);
                        } else {
                            loadNativeChain(key, count, iterator, false, isResume);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        interstitialCallbacks.onLoading(key);
                    }
                };

                if (!appLoviHelper.mrecCache.containsKey(unitId)) {
                    appLoviHelper.mrecCache.put(unitId, new ArrayList<>());
                }

                if (isMrec) {

                    List<AdEntry> mrecEntries = appLoviHelper.mrecCache.get(unitId);

                    Iterator<AdEntry> iterator1;

                    for (iterator1 = mrecEntries.iterator(); iterator1.hasNext(); ) {
                        AdEntry entry = iterator1.next();
                        // MREC entries use the same expiry rule as AdMob natives: kept when at
                        // most one hour old and shown at most twice.
                        if (System.currentTimeMillis() - entry.loadTime <= 3600000L && entry.shownCount <= 2)
                            continue;

                        // Only entries of view type 2 hold a banner view to stop and destroy;
                        // other types are just removed from the cache.
                        if (entry.viewType == 2) {
                            entry.bannerView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                            entry.bannerView.stopAutoRefresh();
                            entry.bannerView.destroy();
                        }
                        iterator1.remove();
                    }

                    // A new MREC view is created on every call, with no in-flight check, and
                    // onLoadStart is not called on this path. Its listener gets the ad unit id and
                    // mCallback1 to report the load result.
                    MaxAdView adView = new MaxAdView(unitId, MaxAdFormat.MREC, appLoviHelper.appContext);
                    adView.setListener(new BannerAdListener2(appLoviHelper, adView, unitId, mCallback1));

                    // The view is sized 360 by 250 dp, converted to pixels for the current display
                    // density, and centred in its parent.
                    int width = AppLovinSdkUtils.dpToPx(appLoviHelper.appContext, 360);
                    int height = AppLovinSdkUtils.dpToPx(appLoviHelper.appContext, 250);

                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                    params.gravity = Gravity.CENTER;
                    adView.setLayoutParams(params);
                    adView.loadAd();
                } else {

                    List<AdEntry> mrecEntries = appLoviHelper.mrecCache.get(unitId);

                    Iterator<AdEntry> iterator1;
                    for (iterator1 = mrecEntries.iterator(); iterator1.hasNext(); ) {
                        AdEntry entry = iterator1.next();
                        // Native entries expire by age alone, after one hour; shownCount is not
                        // checked here.
                        if (System.currentTimeMillis() - entry.loadTime <= 3600000L) continue;
                        // Entries of view type 1 hold a native ad and its loader; both are
                        // destroyed before the entry leaves the cache.
                        if (entry.viewType == 1) {
                            entry.nativeAdLoader.destroy(entry.maxNativeAd);
                            entry.nativeAdLoader.destroy();
                        }
                        iterator1.remove();
                    }

                    // The count after pruning goes to the native listener, as in the AdMob branch.
                    int size1 = mrecEntries.size();
                    appLoviHelper.mrecCache.put(unitId, mrecEntries);

                    // Listeners are told the load started before the loader is built.
                    mCallback1.onLoadStart();
                    MaxNativeAdLoader loader = new MaxNativeAdLoader(unitId, appLoviHelper.appContext);
                    loader.setRevenueListener(AdRevenueListener.INSTANCE);
                    loader.setNativeAdListener(new MaxNativeListener(appLoviHelper, unitId, loader, mCallback1, size1));

                    // The binder maps the native ad's title, body, icon, media, options and
                    // call-to-action to views in the inflated layout.
                    MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.b7)
                            .setTitleTextViewId(R.id.bx)
                            .setBodyTextViewId(R.id.bs)
                            .setIconImageViewId(R.id.br)
                            .setMediaContentViewGroupId(R.id.c0)
                            .setOptionsContentViewGroupId(R.id.sy)
                            .setCallToActionButtonId(R.id.bt)
                            .build();

                    loader.loadAd(new MaxNativeAdView(binder, appLoviHelper.appContext));

                }
                break;
            // An unknown type starts no load and calls no callback, so the chain stops at this
            // placement and nativeIterator stays set.
            default:
                break;
        }
    }

    /**
     * An unknown key returns at once without calling callback. With no chain running it starts
     * from the first placement. Otherwise it re-runs the placement the running chain is on.
     */
    public void loadInterstitial(String key, ResultCallback callback) {

        if (!placementsByType.containsKey(key)) return;

        Log.e("jsdk", "====load==2=");
        List<ProductConfig> platforms = placementsByType.get(key);

        if (interstitialIterator == null) {
            interstitialIterator = platforms.iterator();
            loadInterstitialChain(key, interstitialIterator, false, callback);
        } else {
            loadInterstitialChain(key, interstitialIterator, true, callback);
        }
    }

    /**
     * When the list is exhausted, interstitialIterator is cleared and callback, if not null, gets
     * false. Calling with hasNext true needs interstitialPlacement to be set already.
     */
    public final void loadInterstitialChain(String key, Iterator<ProductConfig> iterator, boolean hasNext, ResultCallback callback) {

        if (!hasNext) {
            if (iterator.hasNext()) interstitialPlacement = iterator.next();
            else {
                interstitialIterator = null;

                if (callback != null) {
                    callback.onResult(false);
                }

                return;
            }
        }

        // Empty ids are skipped by advancing to the next placement.
        if (TextUtils.isEmpty(interstitialPlacement.getId())) {
            loadInterstitialChain(key, iterator, false, callback);
            return;
        }

        switch (interstitialPlacement.getType()) {
            case 0:
                //admob
                AdManager2 adManager = adMobHelper;
                String id = interstitialPlacement.getId();

                // The chain callbacks are given this, the key, the shared iterator and the
                // caller's callback, so the network listener can report the outcome back into the
                // chain.
                ChainedShowTertiaryCallback showTertiaryCallback = new ChainedShowTertiaryCallback(this, key, iterator, callback);

                Log.e("jsdk", "====load==3=");
                // a requested interstitial counts as available for one hour
                if (adManager.interstitialAds.containsKey(id) && System.currentTimeMillis() - adManager.interstitialLoadTime <= 3600000L) {
                    showTertiaryCallback.onResult(true);
                } else {
                    Log.e("jsdk", "====load==4=");
                    adManager.buildAdRequest();
                    // The null entry marks the id as requested as soon as the load starts.
                    // containsKey alone therefore does not mean the ad finished loading.
                    adManager.interstitialLoadTime = System.currentTimeMillis();
                    adManager.interstitialAds.put(id, null);
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(adManager.appContext, id, adManager.adRequest, new InterstitialLoadCallback(adManager, id, showTertiaryCallback));
                }
                break;
            case 1:
                //facebook
                FacebookAdManager facebookAdManager = facebookHelper;
                String facebookId = interstitialPlacement.getId();
                ChainedShowCallback chainedShowCallback = new ChainedShowCallback(this, key, iterator, callback);

                // A Facebook interstitial counts as available only when it is loaded and not
                // invalidated; in that case the callback gets true without a new request.
                if (facebookAdManager.interstitialAds.containsKey(facebookId) && facebookAdManager.interstitialAds.get(facebookId).isAdLoaded() && !facebookAdManager.interstitialAds.get(facebookId).isAdInvalidated()) {
                    chainedShowCallback.onResult(true);
                } else {
                    System.currentTimeMillis();
                    // An existing ad object for the id is reused for the new load; one is created
                    // only the first time.
                    InterstitialAd fbInterstitialAd = facebookAdManager.interstitialAds.get(facebookId);
                    if (fbInterstitialAd == null) {
                        fbInterstitialAd = new InterstitialAd(facebookAdManager.appContext, facebookId);
                    }
                    facebookAdManager.interstitialAds.put(facebookId, fbInterstitialAd);
                    fbInterstitialAd.loadAd(fbInterstitialAd.buildLoadAdConfig().withAdListener(new FacebookInterstitialListener(facebookAdManager, facebookId, chainedShowCallback)).build());
                    Log.e("jfyfb", "=====fb=\u5f00\u59cbload===");
                }
                break;
            case 2:
                //Unity
                unityHelper.loadAd(interstitialPlacement.getId(), new ChainedShowFallbackCallback(this, key, iterator, callback));
                break;
            case 3:
                //A-Vungle
                vungleHelper.loadFullAd(interstitialPlacement.getId(), new ChainedShowSecondaryCallback(this, key, iterator, callback));
                break;
            case 4:

                MaxAdManager appslovinManager = this.appLovinHelper;
                String appLovinId = interstitialPlacement.getId();
                // currentActivity must be non-null here, because the MAX interstitial is built
                // with it.
                Activity currentActivity = this.currentActivity;

                ChainedShowRetryCallback chainedShowRetryCallback = new ChainedShowRetryCallback(this, key, iterator, callback);

                // The first request for an id creates the ad, attaches a listener, starts the load
                // and stores it.
                if (!appslovinManager.interstitialAds.containsKey(appLovinId)) {

                    MaxInterstitialAd interstitialAd2 = new MaxInterstitialAd(appLovinId, currentActivity);
                    interstitialAd2.setListener(new MaxInterstitialCallback(appslovinManager, chainedShowRetryCallback, appLovinId, interstitialAd2));
                    interstitialAd2.loadAd();

                    appslovinManager.interstitialAds.put(appLovinId, interstitialAd2);

                } else {
                    // For an id that is already stored, a ready ad reports true at once. Otherwise
                    // only the listener is replaced so the outcome reaches this chain; no new
                    // loadAd call is made here.
                    MaxInterstitialAd interstitialAd1 = appslovinManager.interstitialAds.get(appLovinId);
                    if (interstitialAd1.isReady()) {
                        chainedShowRetryCallback.onResult(true);
                    } else {
                        interstitialAd1.setListener(new MaxInterstitialLogListener(appslovinManager, chainedShowRetryCallback, appLovinId, interstitialAd1));
                    }
                }

                break;
            // An unknown type calls no callback, leaving the chain and interstitialIterator at
            // this placement.
            default:
                break;
        }
    }

    /**
     * Returns true as soon as any placement for the key is ready, checked in list order. Empty ids
     * are ignored. Passing true for hasDoNotLoadUnity skips type-3 placements.
     */
    public boolean canShowInterstitial(String key, boolean hasDoNotLoadUnity) {
        if (!placementsByType.containsKey(key)) return false;

        List<ProductConfig> placements = placementsByType.get(key);

        for (ProductConfig config : placements) {

            if (TextUtils.isEmpty(config.getId())) continue;

            switch (config.getType()) {
                case 0:
                    if (adMobHelper.isInterstitialReady(config.getId())) return true;
                    break;
                case 1:
                    if (facebookHelper.isInterstitialReady(config.getId())) return true;
                    break;
                case 2:
                    if (unityHelper.isAdReady(config.getId())) return true;
                    break;
                case 3:
                    // continue applies to the enclosing for loop, so the next placement is
                    // checked.
                    if (hasDoNotLoadUnity) continue;
                    if (vungleHelper.isFullAdReady(config.getId())) return true;
                    break;
                case 4:
                    if (appLovinHelper.isInterstitialReady(config.getId())) return true;
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Removes and returns one cached native or MREC entry from the first placement in list order
     * that has one, or null. Example: a list of [AdMob with no cache, AppLovin with 3 entries]
     * returns a random AppLovin entry at index 0, 1 or 2. Empty ids and types 1 and 2 are passed
     * over.
     */
    public final AdEntry pollCachedAd(String key, Iterator<ProductConfig> iterator) {

        if (!iterator.hasNext()) {
            return null;
        }

        ProductConfig config = iterator.next();
        if (TextUtils.isEmpty(config.getId())) {
            return pollCachedAd(key, iterator);
        }

        AdEntry entry = null;

        switch (config.getType()) {
            case 0:
                if (adMobHelper.hasCachedAds(config.getId())) {
                    AdManager2 adManager = adMobHelper;
                    String adUnitId = config.getId();
                    if (adManager.hasCachedAds(adUnitId)) {
                        // take a random cached ad out of the cache
                        int index = (int) (Math.random() * adManager.cachedAds.get(adUnitId).size());
                        entry = adManager.cachedAds.get(adUnitId).get(index);
                        // The entry is removed from the cache, so the caller owns it and the same
                        // ad is not returned twice.
                        adManager.cachedAds.get(adUnitId).remove(entry);
                    }
                } else {
                    entry = pollCachedAd(key, iterator);
                }
                break;
            case 1:
                entry = pollCachedAd(key, iterator);
                break;
            case 2:
                entry = pollCachedAd(key, iterator);
                break;
            // A type-3 placement ends the search with null, even if later placements have cached
            // ads.
            case 3:
                break;
            case 4:
                    if (appLovinHelper.hasActiveMrec(config.getId())) {
                        MaxAdManager appLoviHelper = appLovinHelper;
                        String unitId = config.getId();
                        if (appLoviHelper.hasActiveMrec(unitId)) {
                            // take a random cached ad out of the cache
                            int index = (int) (Math.random() * appLoviHelper.mrecCache.get(unitId).size());
                            entry = appLoviHelper.mrecCache.get(unitId).get(index);
                            appLoviHelper.mrecCache.get(unitId).remove(entry);
                        }
                    } else {
                        entry = pollCachedAd(key, iterator);
                    }
                break;
            default:
                break;
        }

        return entry;
    }

    /**
     * Returns true for the first ready rewarded placement in list order. true for
     * hasDoNotLoadUnity skips type-3 placements, as in canShowInterstitial.
     */
    public boolean canShowRewarded(String key, boolean hasDoNotLoadUnity) {
        if (!placementsByType.containsKey(key)) return false;

        List<ProductConfig> platforms = placementsByType.get(key);

        for (ProductConfig platform : platforms) {
            if (TextUtils.isEmpty(platform.getId())) continue;
            switch (platform.getType()) {
                case 0:
                    if (adMobHelper.isRewardedReady(platform.getId())) return true;
                    break;
                case 1:
                    if (facebookHelper.isRewardedReady(platform.getId())) return true;
                    break;
                case 2:
                    if (unityHelper.isAdReady(platform.getId())) return true;
                    break;
                case 3:
                    if (hasDoNotLoadUnity) continue;
                    if (vungleHelper.isRewardedAdReady(platform.getId())) return true;
                    break;
                case 4:
                    if (appLovinHelper.isRewardedReady(platform.getId())) {
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Loads placements in order until one is handed to a network. Only AdMob placements load
     * anything (app-open ads, whose result goes to NotifyListenersCallback). Types 1 and 2
     * advance, and type 3, 4 or unknown ends the chain.
     */
    public final void preloadChain(String key, Iterator<ProductConfig> iterator) {

        if (!iterator.hasNext()) {
            return;
        }
        ProductConfig config = iterator.next();
        if (TextUtils.isEmpty(config.getId())) {
            preloadChain(key, iterator);
            return;
        }

        switch (config.getType()) {
            case 0:
                adMobHelper.loadAppOpen(config.getId(), new NotifyListenersCallback(this, key));
                break;
            case 1:
                preloadChain(key, iterator);
                break;
            case 2:
                preloadChain(key, iterator);
                break;
            default:
                break;
        }
    }

    /**
     * Reports whether the key has any cached AdMob native or AppLovin MREC entry, checked in list
     * order; other types never count.
     */
    public boolean hasCachedAd(String key) {

        if (!placementsByType.containsKey(key)) return false;

        List<ProductConfig> platforms = placementsByType.get(key);

        for (ProductConfig platform : platforms) {

            if (TextUtils.isEmpty(platform.getId())) continue;

            switch (platform.getType()) {
                case 0:
                    if (adMobHelper.hasCachedAds(platform.getId())) return true;
                    break;
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    break;
                case 4:
                    // Without a break this case falls into default, which only breaks, so the
                    // result is the same.
                    if (appLovinHelper.hasActiveMrec(platform.getId())) return true;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * An unknown key, or a key that already has a ready rewarded ad (type-3 placements ignored),
     * starts nothing. Otherwise it starts a fresh chain, or re-runs the current placement if a
     * chain is running.
     */
    public void loadRewarded(String key) {

        if (!placementsByType.containsKey(key)) return;

        if (canShowRewarded(key, true)) return;

        List<ProductConfig> platforms = placementsByType.get(key);

        if (rewardedIterator == null) {
            rewardedIterator = platforms.iterator();
            loadRewardedChain(key, rewardedIterator, false);
        } else {
            loadRewardedChain(key, rewardedIterator, true);
        }
    }

    /**
     * When the list is exhausted, rewardedIterator is cleared without telling any listener.
     * hasNext true needs rewardedPlacement to be set already.
     */
    public final void loadRewardedChain(String key, Iterator<ProductConfig> iterator, boolean hasNext) {
        if (!hasNext) {
            if (iterator.hasNext()) {
                rewardedPlacement = iterator.next();
            } else {
                rewardedIterator = null;
                return;
            }
        }

        if (TextUtils.isEmpty(rewardedPlacement.getId())) {
            loadRewardedChain(key, iterator, false);
            return;
        }

        switch (rewardedPlacement.getType()) {
            case 0:

                AdManager2 adMobHelper = this.adMobHelper;
                String adUnitId = rewardedPlacement.getId();

                LoadAdRetryCallback loadAdRetryCallback = new LoadAdRetryCallback(this, key, iterator);

                // An AdMob id that is already in the map (a pending null placeholder or a loaded
                // ad) starts no load and calls no callback, so the chain does not advance from
                // this call.
                if (!adMobHelper.rewardedAds.containsKey(adUnitId)) {

                    adMobHelper.buildAdRequest();

                    // The null placeholder marks the request as pending, so a repeat call for the
                    // same id does not issue a second load.
                    adMobHelper.rewardedAds.put(adUnitId, null);
                    Log.e("jsdk", "hasreward=========loadRewardedVideo====");
                    RewardedAd.load(adMobHelper.appContext, adUnitId, adMobHelper.adRequest, new AdmobRewardCallback(adMobHelper, adUnitId, loadAdRetryCallback));
                }

                break;
            case 1:
                //facebook

                FacebookAdManager facebookAdManager = facebookHelper;
                String id = rewardedPlacement.getId();
                LoadAdSecondaryCallback loadAdSecondaryCallback = new LoadAdSecondaryCallback(this, key, iterator);

                // A loaded, valid Facebook ad reports success at once. Any other state reloads: a
                // missing ad is created, an invalidated one is destroyed and replaced, and one
                // that is not loaded yet is reused.
                if (!(facebookAdManager.rewardedAds.containsKey(id) && facebookAdManager.rewardedAds.get(id).isAdLoaded() && !facebookAdManager.rewardedAds.get(id).isAdInvalidated())) {

                    RewardedVideoAd fbRewardedAd = facebookAdManager.rewardedAds.get(id);

                    if (fbRewardedAd == null) {
                        fbRewardedAd = new RewardedVideoAd(facebookAdManager.appContext, id);
                    } else {
                        if (fbRewardedAd.isAdInvalidated()) {
                            fbRewardedAd.destroy();
                            fbRewardedAd = new RewardedVideoAd(facebookAdManager.appContext, id);
                        }
                    }

                    facebookAdManager.rewardedAds.put(id, fbRewardedAd);

                    fbRewardedAd.loadAd(fbRewardedAd.buildLoadAdConfig().withAdListener(new FacebookRewardedListener(facebookAdManager, id, loadAdSecondaryCallback)).build());
                } else {
                    loadAdSecondaryCallback.onResult(true);
                }
                break;
            case 2:

                // Unity and Vungle loads go through their managers, each with a distinct chain
                // callback.
                unityHelper.loadAd(rewardedPlacement.getId(), new LoadAdTertiaryCallback(this, key, iterator));
                break;
            case 3:

                vungleHelper.loadRewardAd(rewardedPlacement.getId(), new LoadAdFallbackCallback(this, key, iterator));
                break;
            case 4:

                MaxAdManager appLoviHelper = this.appLovinHelper;
                String unitId = rewardedPlacement.getId();

                Activity currentActivity = this.currentActivity;

                LoadAdCallback2 loadAdCallback = new LoadAdCallback2(this, key, iterator);

                // First use of an id gets the MAX rewarded instance for the current activity,
                // attaches the chain listener and starts the load before storing it.
                if (!appLoviHelper.rewardedAds.containsKey(unitId)) {

                    final MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance(unitId, currentActivity);

                    rewardedAd.setListener(new RewardedAdRetryListener(appLoviHelper, loadAdCallback, unitId, rewardedAd));
                    rewardedAd.loadAd();
                    appLoviHelper.rewardedAds.put(unitId, rewardedAd);
                } else {
                    // A stored ad that is ready reports success at once. One that is not ready
                    // only gets a new listener for its pending result.
                    final MaxRewardedAd rewardedAd = appLoviHelper.rewardedAds.get(unitId);

                    if (rewardedAd.isReady()) {
                        loadAdCallback.onResult(true);
                    } else {
                        rewardedAd.setListener(new RewardedAdLoadListener(appLoviHelper, loadAdCallback, unitId, rewardedAd));
                    }
                }
                break;
            default:

                break;
        }
    }

    /**
     * Returns without touching bannerIterator when the host activity is finishing or destroyed.
     * When the list is exhausted, bannerIterator is cleared silently.
     */
    public final void loadBannerChain(String key, Iterator<ProductConfig> iterator, boolean hasNext) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        if (!hasNext) {
            if (iterator.hasNext()) {
                bannerPlacement = iterator.next();
            } else {
                bannerIterator = null;
                return;
            }
        }

        // Empty ids advance to the next placement.
        if (TextUtils.isEmpty(bannerPlacement.getId())) {
            loadBannerChain(key, iterator, false);
            return;
        }

        switch (bannerPlacement.getType()) {
            case 0:
                // AdMob and AppLovin banners are placed into adContainer by their managers, which
                // report back through the chain callbacks.
                adMobHelper.showBanner(activity, bannerPlacement.getId(), adContainer, new HideAdSecondaryCallback(this, key, iterator));
                break;
            case 1:
                //facebook

                FacebookAdManager facebookAdManager = facebookHelper;
                String facebookBannerId = bannerPlacement.getId();
                ViewGroup bannerContainer = adContainer;
                HideAdRetryCallback hideAdRetryCallback = new HideAdRetryCallback(this, key, iterator);

                // If the manager can show an existing banner in the container, success is reported
                // at once. Otherwise a new 50 dp high banner replaces the stored one.
                if (facebookAdManager.showBanner(bannerContainer)) {
                    hideAdRetryCallback.onResult(true);
                } else {
                    facebookAdManager.banner = new AdView(facebookAdManager.appContext, facebookBannerId, AdSize.BANNER_HEIGHT_50);
                    // lastBannerTime records when the request was made, not when it loaded.
                    facebookAdManager.lastBannerTime = System.currentTimeMillis();
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    // The banner fills the width and sits at the bottom centre. It is added to the
                    // container before loadAd, so it appears once content arrives.
                    params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    bannerContainer.addView(facebookAdManager.banner, params);
                    AdView bannerView = facebookAdManager.banner;
                    bannerView.loadAd(bannerView.buildLoadAdConfig().withAdListener(new FacebookBannerListener(facebookAdManager, bannerContainer, hideAdRetryCallback)).build());
                }
                break;
            case 2:

                // Unity banners are not supported here; the chain moves on.
                loadBannerChain(key, iterator, false);
                break;
            case 3:

                VungleManager vungleManager = vungleHelper;
                String vungleId = bannerPlacement.getId();
                FrameLayout container = adContainer;
                HideAdFallbackCallback hideAdFallbackCallback = new HideAdFallbackCallback(this, key, iterator);

                // When Vungle is not initialized, the chain callback gets false and initialization
                // starts; no banner is requested on this call.
                if (!Vungle.isInitialized()) {
                    hideAdFallbackCallback.onResult(false);
                    vungleManager.initVungle();
                } else {
                    BannerAdConfig bannerAdConfig = new BannerAdConfig();
                    AdConfig.AdSize adSize = AdConfig.AdSize.BANNER;
                    bannerAdConfig.setAdSize(adSize);
                    boolean canPlay;
                    if (!Vungle.isInitialized()) {
                        vungleManager.initVungle();
                        canPlay = false;
                    } else {
                        canPlay = Banners.canPlayAd(vungleId, adSize);
                    }
                    if (canPlay) {
                        VungleBanner banner = Banners.getBanner(vungleId, bannerAdConfig, null);
                        // Cases: with no parent the banner is added and made visible. With another
                        // parent it is hidden, detached, added here and shown. When it is already
                        // in this container nothing changes. All three report success.
                        ViewGroup parent = (ViewGroup) banner.getParent();
                        // move the banner into this container if it is attached elsewhere
                        if (parent != null && parent != container) {
                            banner.setAdVisibility(false);
                            parent.removeView(banner);
                        }
                        if (parent == null || parent != container) {
                            container.addView(banner);
                            banner.setAdVisibility(true);
                        }
                        hideAdFallbackCallback.onResult(true);
                    } else {
                        // When no banner is ready, it is loaded, and BannerAdLoader
                        // receives the container and the chain callback.
                        Banners.loadBanner(vungleId, bannerAdConfig, new BannerAdLoader(vungleId, bannerAdConfig, container, hideAdFallbackCallback));
                    }
                }
                break;
            case 4:

                appLovinHelper.showBanner(activity, bannerPlacement.getId(), adContainer, new HideAdCallback(this, key, iterator));
                break;
            default:
                break;
        }
    }

    /**
     * Shows the first ready interstitial in list order, consuming iterator. hasNext decides
     * whether a new load starts when the list runs out and again when a shown ad finishes.
     */
    public final void showInterstitialChain(String key, Iterator<ProductConfig> iterator, boolean hasNext) {
        if (!iterator.hasNext()) {
            if (hasNext) {
                loadInterstitial(key, null);
            }
            return;
        }

        ProductConfig interstitialPlatform = iterator.next();
        if (TextUtils.isEmpty(interstitialPlatform.getId())) {
            showInterstitialChain(key, iterator, hasNext);
            return;
        }

        switch (interstitialPlatform.getType()) {
            case 0:
                if (adMobHelper.isInterstitialReady(interstitialPlatform.getId())) {

                    AdManager2 adManager = adMobHelper;
                    String adUnitId = interstitialPlatform.getId();
                    Activity currentActivity = this.currentActivity;

                    // Unlike the other branches, this callback forwards onStarted even when shown
                    // is false, so listeners may get onAdRewarded(key, false).
                    AdStateCallback callback = new AdStateCallback() {
                        @Override
                        public void onStarted(boolean shown) {
                            rewardCallbacks.onShown(key, shown);
                        }

                        // onRewarded here marks the end of the show; with hasNext true it reloads
                        // the same key with no result callback.
                        @Override
                        public void onRewarded(boolean shown) {
                            if (hasNext) {
                                loadInterstitial(key, null);
                            }
                        }
                    };

                    // Readiness is checked again here. On failure, onRewarded(false) ends the
                    // attempt without trying later placements.
                    if (!adManager.isInterstitialReady(adUnitId)) {
                        callback.onRewarded(false);
                        return;
                    }

                    com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = adManager.interstitialAds.get(adUnitId);
                    interstitialAd.setFullScreenContentCallback(new FullScreenCallback(adManager, callback, adUnitId));

                    SpecialsBridge.interstitialAdShow(interstitialAd, currentActivity);
                } else {
                    showInterstitialChain(key, iterator, hasNext);
                }
                break;
            case 1:
                if (facebookHelper.isInterstitialReady(interstitialPlatform.getId())) {
                    FacebookAdManager facebookAdManager = facebookHelper;
                    String facebookInterId = interstitialPlatform.getId();

                    // This callback reports only successful starts and reloads after the ad ends
                    // when hasNext is true.
                    AdStateCallback facebookCallback = new AdStateCallback() {
                        @Override
                        public void onStarted(boolean shown) {
                            if (shown) {
                                rewardCallbacks.onShown(key, shown);
                            }
                        }

                        @Override
                        public void onRewarded(boolean shown) {
                            if (hasNext) {
                                loadInterstitial(key, null);
                            }
                        }
                    };

                    if (!facebookAdManager.isInterstitialReady(facebookInterId)) {
                        facebookCallback.onRewarded(false);
                    } else {
                        // The manager keeps one callback per id, so the newest show's callback
                        // replaces any earlier one.
                        if (facebookAdManager.callbacks.containsKey(facebookInterId)) {
                            facebookAdManager.callbacks.remove(facebookInterId);
                        }
                        facebookAdManager.callbacks.put(facebookInterId, facebookCallback);
                        // The start is reported before show() is called; afterwards the show time
                        // is stored under FULL_AD_TIME in preferences.
                        facebookCallback.onStarted(true);
                        facebookAdManager.interstitialAds.get(facebookInterId).show();
                        Prefs.putValue(facebookAdManager.appContext, "FULL_AD_TIME", System.currentTimeMillis());
                    }
                } else {
                    showInterstitialChain(key, iterator, hasNext);
                }
                break;
            case 2:
                if (unityHelper.isAdReady(interstitialPlatform.getId())) {
                    // Unity reports starts and completion through the same callback shape as the
                    // other networks.
                    unityHelper.showAd(interstitialPlatform.getId(), currentActivity, new AdStateCallback() {
                        @Override
                        public void onStarted(boolean shown) {
                            if (shown) {
                                rewardCallbacks.onShown(key, shown);
                            }
                        }

                        @Override
                        public void onRewarded(boolean shown) {
                            if (hasNext) {
                                loadInterstitial(key, null);
                            }
                        }
                    });
                } else {
                    showInterstitialChain(key, iterator, hasNext);
                }
                break;
            case 3:
                if (vungleHelper.isFullAdReady(interstitialPlatform.getId())) {

                    VungleManager vungleHelper = this.vungleHelper;
                    String adFullId = interstitialPlatform.getId();

                    AdStateCallback callback = new AdStateCallback() {
                        @Override
                        public void onStarted(boolean shown) {
                            if (shown) {
                                rewardCallbacks.onShown(key, shown);
                            }
                        }

                        @Override
                        public void onRewarded(boolean shown) {
                            if (hasNext) {
                                loadInterstitial(key, null);
                            }
                        }
                    };

                    // When Vungle is not initialized, the attempt is ended and initialization
                    // started, but the readiness check below still runs.
                    if (!Vungle.isInitialized()) {
                        callback.onRewarded(false);
                        vungleHelper.initVungle();
                    }

                    // When the ad is not ready, onRewarded(false) ends the attempt without trying
                    // later placements.
                    if (!vungleHelper.isFullAdReady(adFullId)) {
                        callback.onRewarded(false);
                    } else {
                        AdConfig adConfig = new AdConfig();
                        adConfig.setAdOrientation(0);
                        adConfig.setMuted(true);
                        // The Vungle play callback wraps callback, so the end of play reaches
                        // onRewarded and can trigger the reload.
                        Vungle.playAd(adFullId, null, new VungleInterstitialCallback(callback));
                    }

                } else {
                    showInterstitialChain(key, iterator, hasNext);
                }
                break;
            case 4:
                if (appLovinHelper.isInterstitialReady(interstitialPlatform.getId())) {


                    MaxAdManager appslovinManager = this.appLovinHelper;
                    String appLovinId = interstitialPlatform.getId();

                    AdStateCallback appLoviStateCallback = new AdStateCallback() {
                        @Override
                        public void onStarted(boolean shown) {
                            if (shown) {
                                rewardCallbacks.onShown(key, shown);
                            }
                        }

                        @Override
                        public void onRewarded(boolean shown) {
                            if (hasNext) {
                                loadInterstitial(key, null);
                            }
                        }
                    };

                    // Readiness is checked again. When it is not ready, onRewarded(false) ends the
                    // attempt without trying later placements.
                    if (!appslovinManager.isInterstitialReady(appLovinId)) {
                        appLoviStateCallback.onRewarded(false);
                    } else {
                        final MaxInterstitialAd interstitialAd = appslovinManager.interstitialAds.get(appLovinId);
                        interstitialAd.setListener(new MaxInterstitialCloseListener(appslovinManager, appLoviStateCallback, appLovinId, interstitialAd));
                        // The start is reported after showAd is called; the close listener ends
                        // the show through onRewarded.
                        interstitialAd.showAd();
                        appLoviStateCallback.onStarted(true);
                    }
                } else {
                    showInterstitialChain(key, iterator, hasNext);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the first ready rewarded ad in list order and consumes the iterator. Each show's
     * onRewarded reports the rewarded flag and starts a reload when hasNext is true. When none is
     * ready, the reload starts only if hasNext is true.
     */
    public final void showRewardedChain(String key, Iterator<ProductConfig> iterator, boolean hasNext) {
        if (!iterator.hasNext()) {
            if (hasNext) {
                loadRewarded(key);
            }
            return;
        }

        ProductConfig rewardedPlatform = iterator.next();
        if (TextUtils.isEmpty(rewardedPlatform.getId())) {
            showRewardedChain(key, iterator, hasNext);
            return;
        }

        switch (rewardedPlatform.getType()) {
            case 0:
                if (adMobHelper.isRewardedReady(rewardedPlatform.getId())) {
                    AdManager2 adManager = this.adMobHelper;
                    String rewardedId = rewardedPlatform.getId();
                    Activity currentActivity = this.currentActivity;

                    // For rewarded shows only onRewarded matters. It sends the reward flag to
                    // listeners and reloads when hasNext is true.
                    AdStateCallback adMobStateCallback = new AdStateCallback() {
                        @Override
                        public void onStarted(boolean shown) {
                        }

                        @Override
                        public void onRewarded(boolean shown) {
                            rewardedCallbacks.onRewarded(key, shown);
                            if (hasNext) {
                                loadRewarded(key);
                            }
                        }
                    };

                    RewardedAd rewardedAd = adManager.rewardedAds.get(rewardedId);
                    // If the stored AdMob ad is null, nothing is shown and no callback fires.
                    if (rewardedAd != null) {
                        rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(adManager, rewardedId, adMobStateCallback));
                        // The id is removed from shownIds before the show starts; the reward
                        // listener is given the manager and the id.
                        adManager.shownIds.remove(rewardedId);
                        SpecialsBridge.rewardedAdShow(rewardedAd, currentActivity, new RewardListener(adManager, rewardedId));
                    }
                } else {
                    showRewardedChain(key, iterator, hasNext);
                }
                break;
            case 1:
                if (facebookHelper.isRewardedReady(rewardedPlatform.getId())) {
                    FacebookAdManager facebookAdManager = facebookHelper;
                    String facebookRewardedId = rewardedPlatform.getId();

                    AdStateCallback facebookStateCallback = new AdStateCallback() {
                        @Override
                        public void onStarted(boolean shown) {
                        }

                        @Override
                        public void onRewarded(boolean shown) {
                            rewardedCallbacks.onRewarded(key, shown);
                            if (hasNext) {
                                loadRewarded(key);
                            }
                        }
                    };

                    if (!facebookAdManager.isRewardedReady(facebookRewardedId)) {
                        facebookStateCallback.onRewarded(false);
                    } else {
                        // The newest callback for this id replaces any earlier one in the
                        // manager's map.
                        if (facebookAdManager.callbacks.containsKey(facebookRewardedId)) {
                            facebookAdManager.callbacks.remove(facebookRewardedId);
                        }
                        facebookAdManager.callbacks.put(facebookRewardedId, facebookStateCallback);
                        facebookAdManager.rewardedAds.get(facebookRewardedId).show();
                    }
                } else {
                    showRewardedChain(key, iterator, hasNext);
                }
                break;
            case 2:
                if (unityHelper.isAdReady(rewardedPlatform.getId())) {
                    unityHelper.showAd(rewardedPlatform.getId(), currentActivity, new AdStateCallback() {
                        @Override
                        public void onStarted(boolean b) {

                        }

                        @Override
                        public void onRewarded(boolean b) {
                            rewardedCallbacks.onRewarded(key, b);
                            if (hasNext) {
                                loadRewarded(key);
                            }
                        }
                    });
                } else {
                    showRewardedChain(key, iterator, hasNext);
                }
                break;
            case 3:
                if (vungleHelper.isRewardedAdReady(rewardedPlatform.getId())) {
                    VungleManager vungleHelper = this.vungleHelper;
                    String rewardId = rewardedPlatform.getId();

                    AdStateCallback callback = new AdStateCallback() {
                        @Override
                        public void onStarted(boolean b) {

                        }

                        @Override
                        public void onRewarded(boolean b) {
                            rewardedCallbacks.onRewarded(key, b);
                            if (hasNext) {
                                loadRewarded(key);
                            }
                        }
                    };

                    // When Vungle is not initialized, no reward is reported and initialization
                    // starts; the readiness check below still runs afterwards.
                    if (!Vungle.isInitialized()) {
                        callback.onRewarded(false);
                        vungleHelper.initVungle();
                    }

                    if (!vungleHelper.isRewardedAdReady(rewardId)) {
                        callback.onRewarded(false);
                    } else {
                        AdConfig adConfig = new AdConfig();
                        adConfig.setAdOrientation(0);
                        adConfig.setMuted(true);
                        Vungle.playAd(rewardId, null, new VungleRewardedCallback(callback));
                    }

                } else {
                    showRewardedChain(key, iterator, hasNext);
                }
                break;
            case 4:
                if (appLovinHelper.isRewardedReady(rewardedPlatform.getId())) {


                    MaxAdManager appLoviHelper = this.appLovinHelper;
                    String applovinId = rewardedPlatform.getId();

                    AdStateCallback appLoviCallback = new AdStateCallback() {
                        @Override
                        public void onStarted(boolean b) {

                        }

                        @Override
                        public void onRewarded(boolean b) {
                            rewardedCallbacks.onRewarded(key, b);
                            if (hasNext) {
                                loadRewarded(key);
                            }
                        }
                    };

                    // Readiness is checked again. When it is not ready, onRewarded(false) reports
                    // no reward and ends the attempt.
                    if (!appLoviHelper.isRewardedReady(applovinId)) {
                        appLoviCallback.onRewarded(false);
                    } else {
                        MaxRewardedAd rewardedAd = appLoviHelper.rewardedAds.get(applovinId);
                        // The id is removed from rewardedKeys before the show, and the new
                        // listener takes over the ad's events for this show.
                        appLoviHelper.rewardedKeys.remove(applovinId);
                        rewardedAd.setListener(new RewardedAdStateListener(appLoviHelper, appLoviCallback, applovinId));
                        rewardedAd.showAd();
                    }

                } else {
                    showRewardedChain(key, iterator, hasNext);
                }
                break;
            default:

                break;
        }
    }
}
