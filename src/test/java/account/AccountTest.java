package account;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tw.mp3.activity.activity.LoginActivity;
import com.tw.mp3.activity.activity.MainActivity;
import com.tw.mp3.activity.activity.SettingActivity;
import com.tw.mp3.base.BaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import launcher.AppLauncher;
import stubs.server.StubServers;
import tw.free.music.downloader.mp3.download.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AccountTest {
    StubServers servers;
    MainActivity main;

    @Before
    public void start() throws Exception {
        servers = StubServers.startAndPointHosts();
        main = AppLauncher.start().get();
        ((ViewGroup) main.mTablayout.getChildAt(0)).getChildAt(2).performClick();
        AppLauncher.frames(main.getWindow().getDecorView(), 10);
    }

    @After
    public void stop() {
        servers.stop();
    }

    TextView userRow() {
        return main.findViewById(R.id.mine_user);
    }

    /** Taps "Log in" on the Mine tab, types the email and password, taps the button. */
    LoginActivity login(String email, String password) {
        userRow().performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        login.mEtEmail.setText(email);
        login.mEtPassword.setText(password);
        login.findViewById(R.id.a18).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    @Test
    public void logInShowsNameOnMineTabAndLogOutReturns() {
        assertEquals(main.getString(R.string.login_ok), userRow().getText().toString());
        LoginActivity login = login("mia@example.com", "mia12345");
        AppLauncher.waitUntil(login::isFinishing);
        assertEquals("Mia Chen", userRow().getText().toString());

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.setting_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.login_ok), userRow().getText().toString());
    }

    @Test
    public void emptyEmailWrongPasswordAndUnknownEmailAreRefused() {
        login("", "x");
        assertEquals(main.getString(R.string.email_empty), ShadowToast.getTextOfLatestToast());
        login("mia@example.com", "nope");
        AppLauncher.waitUntil(() -> "wrong password".equals(ShadowToast.getTextOfLatestToast()));
        login("nobody@example.com", "x");
        AppLauncher.waitUntil(() -> "this email has no account".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, BaseApp.getInstance().user);
    }
}
