package settings;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.tw.mp3.activity.activity.FeedbackActivity;
import com.tw.mp3.activity.activity.MainActivity;
import com.tw.mp3.activity.activity.SettingActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import launcher.AppLauncher;
import stubs.server.StubServers;
import tw.free.music.downloader.mp3.download.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A user opens the settings from the home screen's settings button, and the rating popup of the second start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static StubServers servers;

    @BeforeClass
    public static void standIns() throws Exception {
        servers = StubServers.startAndPointHosts();
    }

    @AfterClass
    public static void stop() {
        servers.stop();
    }

    static SettingActivity openSettings() {
        MainActivity main = AppLauncher.start().get();
        main.findViewById(R.id.ny).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        AppLauncher.frames(settings.getWindow().getDecorView(), 5);
        return settings;
    }

    @Test
    public void clearCacheShowsTheSizeThenZeroAndLockScreenSwitchStays() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "x.bin"))) {
            out.write(new byte[300 * 1024]);
        }
        SettingActivity settings = openSettings();
        AppLauncher.waitUntil(() -> settings.mTvCacheSize.getText().length() > 0);
        String before = settings.mTvCacheSize.getText().toString();
        System.out.println("settings screen:\n" + AppLauncher.screen(settings.getWindow().getDecorView()));
        assertTrue(before, before.startsWith("300.") && before.endsWith("K"));

        settings.findViewById(R.id.setting_clear_cache).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppLauncher.waitUntil(() -> !settings.mTvCacheSize.getText().toString().equals(before));
        System.out.println("after clearing: " + settings.mTvCacheSize.getText() + " toast: " + ShadowToast.getTextOfLatestToast());
        assertEquals("0.00K", settings.mTvCacheSize.getText().toString());

        assertFalse(settings.mLockScreen.isChecked());
        settings.mLockScreen.performClick();
        assertTrue(openSettings().mLockScreen.isChecked());
    }

    @Test
    public void sleepTimerEntryOpensTheCountdown() {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.setting_sleep_timer).performClick();
        AppLauncher.frames(settings.getWindow().getDecorView(), 5);
        assertTrue(settings.countdownPopup.isShowing());
        System.out.println("sleep timer popup:\n" + AppLauncher.screen(settings.countdownPopup.getContentView()));
    }

    @Test
    public void feedbackReachesTheServerAndEmptyFeedbackIsRefused() throws Exception {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.setting_feedback).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        View send = feedback.topBar.findViewById(R.id.ze);
        send.performClick();
        assertEquals(feedback.getString(R.string.feedback_text_hint), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        feedback.mEtContent.setText("Songs stop after a minute");
        feedback.mEtEmail.setText("me@example.org");
        send.performClick();
        java.lang.reflect.Field field = servers.appServer.getClass().getDeclaredField("feedback");
        field.setAccessible(true);
        List<JsonObject> received = (List<JsonObject>) field.get(servers.appServer);
        AppLauncher.waitUntil(() -> !received.isEmpty());
        AppLauncher.waitUntil(() -> feedback.isFinishing());
        assertEquals("Songs stop after a minute", received.get(0).get("content").getAsString());
        assertEquals("me@example.org", received.get(0).get("email").getAsString());
    }

    @Test
    public void ratingOnTheSecondStartOpensTheStoreForFiveStarsOnly() {
        AppLauncher.start();
        MainActivity main = AppLauncher.start().get();
        AppLauncher.frames(main.getWindow().getDecorView(), 5);
        assertTrue(main.ratingPopup.isShowing());
        main.ratingPopup.mViewStar.setRating(4);
        main.ratingPopup.mTvSave.performClick();
        assertEquals(main.getString(R.string.thanks), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        main.ratingPopup.showPopupWindow();
        main.ratingPopup.mViewStar.setRating(5);
        main.ratingPopup.mTvSave.performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        System.out.println("store intent: " + store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().contains(main.getPackageName()));
    }
}
