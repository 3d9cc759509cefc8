package ads;

import android.app.Application;

import com.core.gamecore.AdSdk;
import com.tw.mp3.activity.activity.MainActivity;
import com.tw.mp3.activity.popupdialog.RewardPopup;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import analytics.AdManager;
import app.ads.ConfigLoader;
import app.cache.util.AppUtils;
import launcher.AppLauncher;
import stubs.server.StubServers;
import tw.free.music.downloader.mp3.download.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen asks for a banner and an interstitial; every network answers no fill and the app goes on without an ad. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** The ad configuration the app's server hands out: each placement tries AdMob, Meta, Unity, Vungle, AppLovin in turn. */
    static final String CONFIG = "{\"unityId\":\"u1\",\"vungleId\":\"v1\",\"ads\":["
            + "{\"tag\":\"banner\",\"ids\":[{\"id\":\"ca-b\",\"type\":0},{\"id\":\"fb-b\",\"type\":1},{\"id\":\"un-b\",\"type\":2},{\"id\":\"vu-b\",\"type\":3},{\"id\":\"max-b\",\"type\":4}]},"
            + "{\"tag\":\"inter\",\"ids\":[{\"id\":\"ca-i\",\"type\":0},{\"id\":\"fb-i\",\"type\":1},{\"id\":\"un-i\",\"type\":2},{\"id\":\"vu-i\",\"type\":3},{\"id\":\"max-i\",\"type\":4}]},"
            + "{\"tag\":\"reward\",\"ids\":[{\"id\":\"ca-r\",\"type\":0},{\"id\":\"fb-r\",\"type\":1},{\"id\":\"un-r\",\"type\":2},{\"id\":\"vu-r\",\"type\":3},{\"id\":\"max-r\",\"type\":4}]}]}";

    static StubServers servers;

    @BeforeClass
    public static void standIns() throws Exception {
        servers = StubServers.startAndPointHosts();
    }

    @AfterClass
    public static void stop() {
        servers.stop();
    }

    static void configureAds() {
        Application app = RuntimeEnvironment.getApplication();
        AdManager.adConfig = new ConfigLoader(app, CONFIG, null);
        ConfigLoader.instance = AdManager.adConfig;
        AdManager.sdk = new AdSdk(app, AdManager.adListener);
    }

    @Test
    public void bannerAndInterstitialRunEveryNetworkToNoAd() {
        configureAds();
        MainActivity main = AppLauncher.start().get();
        AdSdk sdk = AdManager.sdk;
        main.getWindow().getDecorView().dispatchWindowFocusChanged(true);
        main.showBanner();
        AppLauncher.frames(main.getWindow().getDecorView(), 5);
        assertTrue(sdk.bannerIterator != null || sdk.bannerPlacement != null);
        AppLauncher.waitUntil(() -> sdk.bannerIterator == null);
        assertEquals("max-b", sdk.bannerPlacement.getId());

        boolean[] result = {true, false};
        AdManager.showAd("inter", shown -> { result[0] = shown; result[1] = true; });
        AppLauncher.waitUntil(() -> result[1]);
        assertFalse(result[0]);
        assertEquals("max-i", sdk.interstitialPlacement.getId());
        System.out.println("home screen after the ad chains:\n" + AppLauncher.screen(main.getWindow().getDecorView()));
    }

    @Test
    public void rewardedPopupReportsNoReward() {
        configureAds();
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
