package start;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tw.mp3.activity.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import launcher.AppLauncher;
import stubs.server.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A user opens the app: MainActivity with its five tabs, and the start-up dialogs the app config asks for. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    StubServers servers;

    @Before
    public void standIns() throws Exception {
        // The servers must be up before any AppLauncher.start, which reads the app config at
        // launch.
        servers = StubServers.startAndPointHosts();
    }

    @After
    public void stop() {
        servers.stop();
    }

    @Test
    public void opensOnFiveTabsAndEachTabOpensWhenTapped() {
        MainActivity activity = AppLauncher.start().get();
        ViewGroup tabs = (ViewGroup) activity.mTablayout.getChildAt(0);
        assertEquals(5, tabs.getChildCount());
        String first = AppLauncher.screen(activity.getWindow().getDecorView());
        assertTrue(first, first.contains("Local") && first.contains("Discover") && first.contains("Videos") && first.contains("Mine") && first.contains("Moments"));

        String[] seen = new String[5];
        // Tapped from last to first: the app opens on tab 0, so tapping 0 first would not change
        // the page.
        for (int i = 4; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            // Thirty frames give the pager time to settle on the tapped page.
            AppLauncher.frames(activity.getWindow().getDecorView(), 30);
            assertEquals(i, activity.mPager.getCurrentItem());
            assertEquals(i, activity.mTablayout.getCurrentTab());
            seen[i] = AppLauncher.screen(activity.getWindow().getDecorView());
        }
        // Only neighbouring pages are compared, which is enough to show each tap changed the
        // screen.
        assertFalse(seen[0].equals(seen[1]) || seen[1].equals(seen[2]) || seen[2].equals(seen[3]) || seen[3].equals(seen[4]));
        assertTrue(seen[3], seen[3].contains("Recently played"));
    }

    @Test
    public void forcedUpdateShowsADialogThatStays() {
        // the app's server asks for an update
        servers.config().addProperty("mandatory_up", 1);
        servers.config().addProperty("mandatory_content", "Please update");
        AppLauncher.start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please update", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // the positive button opens the store and keeps the dialog up
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A forced update keeps the user on this dialog even after the positive button.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void promptAndUpgradeFollowTheConfig() {
        servers.config().addProperty("prompt_type", 1);
        servers.config().addProperty("prompt_content", "Hello from the server");
        AppLauncher.start();
        assertEquals("Hello from the server",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // Cleared so getLatestDialog returns the second start's dialog. prompt_type is set to 0 so
        // the prompt does not show again.
        ShadowDialog.reset();
        servers.config().addProperty("prompt_type", 0);
        servers.config().addProperty("upgrade", 1000);
        servers.config().addProperty("upgrade_message", "Version 1000 is out");
        AppLauncher.start();
        assertEquals("Version 1000 is out",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void ratingPopupComesOnTheSecondStart() {
        // The first start may not have created ratingPopup at all, hence the null check.
        MainActivity first = AppLauncher.start().get();
        assertTrue(first.ratingPopup == null || !first.ratingPopup.isShowing());
        // A second start in the same test shows the popup.
        MainActivity second = AppLauncher.start().get();
        assertTrue(second.ratingPopup.isShowing());
    }
}
