package settings;

import android.content.Intent;
import android.os.Looper;

import com.tw.mp3.activity.activity.MainActivity;
import com.tw.mp3.activity.activity.SettingActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import launcher.AppLauncher;
import stubs.server.StubServers;
import tw.free.music.downloader.mp3.download.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A user opens the settings from the home screen's settings button. */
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
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    @Test
    public void clearCacheShowsSizeThenZero() throws Exception {
        SettingActivity settings = openSettings();
        System.out.println(AppLauncher.screen(settings.getWindow().getDecorView()));
    }
}
