package account;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tw.mp3.activity.activity.HomePageActivity;
import com.tw.mp3.activity.activity.LoginActivity;
import com.tw.mp3.activity.activity.MainActivity;
import com.tw.mp3.activity.activity.ModifyInfoActivity;
import com.tw.mp3.activity.activity.SettingActivity;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.DataUserEntity;

import app.util.SharedPrefsUtils;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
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
        ((ViewGroup) main.mTablayout.getChildAt(0)).getChildAt(3).performClick();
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
        // the password went in the request's body, not its address, and is kept only encrypted
        String addresses = String.valueOf(servers.appServer.requests);
        assertFalse(addresses, addresses.contains("mia12345"));
        assertNotEquals("mia12345", SharedPrefsUtils.getString(main, "USER_PASSWORD", ""));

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

    /** The user's name on the Mine tab opens their home page; its picture opens the profile editor. */
    ModifyInfoActivity openProfile() {
        userRow().performClick();
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        home.findViewById(R.id.ms).performClick();
        return Robolectric.buildActivity(ModifyInfoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    void editRow(ModifyInfoActivity info, int row, String text) {
        info.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        info.textPopup.mEtName.setText(text);
        info.textPopup.getContentView().findViewById(R.id.a18).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void logOut() {
        Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.setting_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editedNameSignatureAndSexShowAfterReopeningAndStayOnTheServer() {
        AppLauncher.waitUntil(login("mia@example.com", "mia12345")::isFinishing);
        ModifyInfoActivity info = openProfile();
        // the sex alone, then name and signature, each saved
        info.findViewById(R.id.a3g).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        info.sexPopup.getContentView().findViewById(R.id.a0m).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(R.id.a18).performClick();
        AppLauncher.waitUntil(info::isFinishing);
        assertEquals(main.getString(R.string.edit_success), ShadowToast.getTextOfLatestToast());
        info = openProfile();
        assertEquals("Music every day", info.mTvSignature.getText().toString());
        editRow(info, R.id.a39, "Mia C.");
        editRow(info, R.id.a3h, "Jazz at night");
        info.findViewById(R.id.a18).performClick();
        AppLauncher.waitUntil(info::isFinishing);
        info = openProfile();
        System.out.println("profile after saving:\n" + AppLauncher.screen(info.getWindow().getDecorView()));
        assertEquals("Mia C.", info.mTvName.getText().toString());
        assertEquals("Jazz at night", info.mTvSignature.getText().toString());
        assertEquals(main.getString(R.string.sex_man), info.mTvSex.getText().toString());

        logOut();
        AppLauncher.waitUntil(login("mia@example.com", "mia12345")::isFinishing);
        assertEquals("Mia C.", userRow().getText().toString());
        assertEquals("Jazz at night", BaseApp.getInstance().user.getSignature());
        assertEquals(0, BaseApp.getInstance().user.getSex());
    }

    @Test
    public void aGuestBindsAnEmailAndPasswordWithTheMailedCode() {
        // a guest session kept from an earlier start (catalog.json's guest u1003), as BaseApp restores it
        String guest = "{\"id\":\"u1003\",\"name\":\"Guest 1003\"}";
        SharedPrefsUtils.put(main, "USER_DATA", guest);
        SharedPrefsUtils.put(main, "USER_LOGIN", true);
        BaseApp.getInstance().user = new Gson().fromJson(guest, DataUserEntity.class);
        main = AppLauncher.start().get();
        ((ViewGroup) main.mTablayout.getChildAt(0)).getChildAt(3).performClick();
        assertEquals("Guest 1003", userRow().getText().toString());

        ModifyInfoActivity info = openProfile();
        info.findViewById(R.id.a3f).performClick();
        LoginActivity bind = Robolectric.buildActivity(LoginActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        System.out.println("bind screen:\n" + AppLauncher.screen(bind.getWindow().getDecorView()));
        bind.mEtEmail.setText("guest@example.com");
        bind.mTvSend.performClick();
        AppLauncher.waitUntil(() -> bind.getString(R.string.send_success).equals(ShadowToast.getTextOfLatestToast()));
        // the user reads the code from the mail the stand-in sent
        bind.mEtVerifi.setText(servers.appServer.mailedCode("guest@example.com"));
        bind.mEtNewPassword.setText("guest123");
        bind.mEtNewPasswordAgain.setText("guest123");
        bind.mTvOk.performClick();
        AppLauncher.waitUntil(bind::isFinishing);
        assertEquals("guest@example.com", BaseApp.getInstance().user.getEmail());
        assertFalse(String.valueOf(servers.appServer.requests).contains("guest123"));

        logOut();
        AppLauncher.waitUntil(login("guest@example.com", "guest123")::isFinishing);
        assertEquals("Guest 1003", userRow().getText().toString());
    }
}
