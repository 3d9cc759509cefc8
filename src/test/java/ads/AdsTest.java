package ads;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.core.gamecore.AdSdk;
import com.tw.mp3.activity.activity.MainActivity;
import com.tw.mp3.activity.popupdialog.RewardPopup;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import analytics.AdManager;
import app.ads.AdManager2;
import app.cache.util.AppUtils;
import launcher.AppLauncher;
import stubs.server.StubServers;
import tw.free.music.downloader.mp3.download.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the start the app asks for the open ad, the home banner, the Discover tab's native ad and an interstitial through the
 *  networks of the app's ad config; every network answers no fill and the app goes on without an ad. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    static StubServers servers;

    @BeforeClass
    public static void standIns() throws Exception {
        servers = StubServers.startAndPointHosts();
    }

    @AfterClass
    public static void stop() {
        servers.stop();
    }

    @Test
    public void everyPlacementRunsItsNetworksToNoAd() {
        Object openRequest = AdManager2.instance.appOpenLoadCallback;
        MainActivity main = AppLauncher.start().windowFocusChanged(true).get();
        AdSdk sdk = AdManager.sdk;
        // the start screen asked AdMob, the open ad's one network, for an open ad: no fill, and the main screen opened
        assertNotSame(openRequest, sdk.adMobHelper.appOpenLoadCallback);
        assertFalse(sdk.adMobHelper.appOpenLoading);
        assertNull(sdk.adMobHelper.appOpenAd);

        // the home banner, once the window has the focus
        AppLauncher.frames(main.getWindow().getDecorView(), 5);
        assertNotNull(sdk.bannerPlacement);
        AppLauncher.waitUntil(() -> sdk.bannerIterator == null);
        assertEquals("max-banner", sdk.bannerPlacement.getId());

        // the Discover tab's native view
        ((ViewGroup) main.mTablayout.getChildAt(0)).getChildAt(1).performClick();
        AppLauncher.frames(main.getWindow().getDecorView(), 5);
        assertNotNull(sdk.nativePlacement);
        AppLauncher.waitUntil(() -> sdk.nativeIterator == null);
        assertEquals("max-native", sdk.nativePlacement.getId());
        AppLauncher.frames(main.getWindow().getDecorView(), 5);
        assertEquals(View.GONE, main.mainFragment.mNativeView.placeholderView.getVisibility());

        boolean[] result = {true, false};
        AdManager.showAd("inter", shown -> { result[0] = shown; result[1] = true; });
        AppLauncher.waitUntil(() -> result[1]);
        assertFalse(result[0]);
        assertEquals("max-inter", sdk.interstitialPlacement.getId());
        System.out.println("home screen after the ad chains:\n" + AppLauncher.screen(main.getWindow().getDecorView()));
    }

    @Test
    public void aBannerThatFailedAsItsScreenClosedIsLoadedAgainForTheNextScreen() {
        AdManager2 admob = AdManager.sdk.adMobHelper;
        MainActivity closing = AppLauncher.start().get();
        closing.finish();
        admob.showBanner(closing, "admob-banner", new FrameLayout(closing), shown -> { });
        shadowOf(Looper.getMainLooper()).idle();
        // within the 15 minutes another screen asks for the same unit: no ad to show
        MainActivity next = AppLauncher.start().get();
        boolean[] result = {true, false};
        admob.showBanner(next, "admob-banner", new FrameLayout(next), shown -> { result[0] = shown; result[1] = true; });
        AppLauncher.waitUntil(() -> result[1]);
        assertFalse(result[0]);
    }

    @Test
    public void rewardedPopupReportsNoReward() {
        MainActivity main = AppLauncher.start().get();
        RewardPopup popup = new RewardPopup(main, AppUtils::showRewardAd);
        popup.showPopupWindow();
        AppLauncher.frames(main.getWindow().getDecorView(), 3);
        popup.getContentView().findViewById(R.id.a18).performClick();
        AppLauncher.waitUntil(() -> main.getString(R.string.no_ad).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AdManager.sdk.canShowRewarded("reward", false));
        AppLauncher.waitUntil(() -> AdManager.sdk.rewardedIterator == null);
        assertNull(AdManager.sdk.rewardedIterator);
    }
}
