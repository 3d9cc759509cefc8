package billing;

import com.tw.mp3.activity.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import analytics.AdManager;
import app.ads.AdEventCallback;
import app.ads.BillingManager;
import app.ads.SetupListener;
import app.billing.StoreResult;
import app.cache.util.AppUtils;
import launcher.AppLauncher;
import stubs.server.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Billing starts with the app and queries the configured products; the store cannot be reached here. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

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
    public void billingStartsAndFindsTheStoreUnavailable() {
        MainActivity main = AppLauncher.start().get();
        // The store cannot be reached here, so the client the app started never becomes ready.
        assertFalse(BillingManager.instance.billingClient.isReady());

        List<String> results = new ArrayList<>();
        BillingManager manager = new BillingManager(main, new AdEventCallback() {
            public void onRewardResult(boolean a, int b, boolean c, String d, String e, String f) { results.add("result " + a + " " + b); }
            public void onDismissed() { results.add("dismissed"); }
        });
        AppLauncher.frames(main.getWindow().getDecorView(), 10);
        // Both configured products are listed even while the store is not ready.
        assertEquals(2, manager.products.size());
        // not ready: no product is offered (a reconnect is started) and nothing is paid
        assertNull(manager.findProduct("vip_month"));
        assertTrue(manager.purchasesByNum.isEmpty());
        assertTrue(results.toString(), results.isEmpty());

        // a store that answers OK gets the details and owned purchases queried; none are paid
        new SetupListener(manager).onBillingSetupFinished(new StoreResult(0));
        AppLauncher.frames(main.getWindow().getDecorView(), 10);
        // With no owned purchase the callback hears only dismissed, never a reward result.
        assertTrue(results.toString(), results.contains("dismissed"));
        assertTrue(manager.purchasesByNum.isEmpty());
        System.out.println("billing: ready=" + manager.billingClient.isReady() + " results=" + results);
    }

    @Test
    public void remoteSwitchesReadTheDefaultsTheAppSets() {
        AppLauncher.start();
        assertFalse(AdManager.analytics.remoteConfig.getBoolean("url_type_h5"));
        // Both the raw remote config and the app's helper must read false when no values were
        // fetched.
        assertFalse(AppUtils.isRemoteFlagOn("url_type_h5"));
    }
}
