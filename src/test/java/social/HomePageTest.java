package social;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.tw.mp3.activity.activity.HomePageActivity;
import com.tw.mp3.activity.activity.LoginActivity;
import com.tw.mp3.activity.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import launcher.AppLauncher;
import stubs.server.StubServers;
import tw.free.music.downloader.mp3.download.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HomePageTest {
    StubServers servers;

    @After
    public void stop() {
        servers.stop();
    }

    @Test
    public void loggedInUserOpensOwnHomePage() throws Exception {
        servers = StubServers.startAndPointHosts();
        MainActivity main = AppLauncher.start().get();
        ((ViewGroup) main.mTablayout.getChildAt(0)).getChildAt(2).performClick();
        AppLauncher.frames(main.getWindow().getDecorView(), 10);
        main.findViewById(R.id.mine_user).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        login.mEtEmail.setText("leo@example.com");
        login.mEtPassword.setText("leo12345");
        login.findViewById(R.id.a18).performClick();
        AppLauncher.waitUntil(login::isFinishing);

        main.findViewById(R.id.mine_user).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Leo Park", home.mTvName.getText().toString());
        assertEquals("Hi there", home.mTvQianming.getText().toString());

    }
}
