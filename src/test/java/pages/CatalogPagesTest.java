package pages;

import com.tw.mp3.activity.activity.GenresActivity;
import com.tw.mp3.activity.fragment.GenersFragment;
import com.tw.mp3.base.BaseApp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tw.mp3.activity.activity.GenresActivity;
import com.tw.mp3.activity.activity.LeaderBoardActivity;
import com.tw.mp3.activity.activity.SingerActivity;
import com.tw.mp3.activity.activity.SonglistActivity;
import com.tw.mp3.activity.fragment.GenersFragment;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.activity.activity.MainActivity;

import launcher.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StubServers;
import tw.free.music.downloader.mp3.download.R;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Catalog pages opened from the home screen show the stand-ins' items. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CatalogPagesTest {
    StubServers servers;
    MainActivity main;

    @Before
    public void start() throws Exception {
        servers = StubServers.startAndPointHosts();
        main = AppLauncher.start().get();
    }

    @After
    public void stop() {
        servers.stop();
    }

    /** Taps a home-screen link and builds the activity it starts. */
    Activity open(int id) {
        main.mainFragment.getView().findViewById(id).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(classOf(next), next).setup().get();
        AppLauncher.frames(page.getWindow().getDecorView(), 5);
        return page;
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static String screen(Activity page) {
        AppLauncher.frames(page.getWindow().getDecorView(), 10);
        return AppLauncher.screen(page.getWindow().getDecorView());
    }

    @Test
    public void chart() {
        LeaderBoardActivity page = (LeaderBoardActivity) open(R.id.a2x);
        AppLauncher.waitUntil(() -> page.adapter.getItemCount() > 0);
        assertTrue(screen(page).contains(page.adapter.getData().get(0).getName()));
    }

    @Test
    public void genre() {
        AppLauncher.waitUntil(() -> BaseApp.getInstance().browseResult != null);
        GenresActivity page = (GenresActivity) open(R.id.a33);
        AppLauncher.waitUntil(() -> !page.fragments.isEmpty()
                && ((GenersFragment) page.fragments.get(0)).adapter != null
                && ((GenersFragment) page.fragments.get(0)).adapter.getItemCount() > 0);
        assertTrue(screen(page).contains("Moods & genres"));
    }

    @Test
    public void singers() {
        SingerActivity page = (SingerActivity) open(R.id.a3i);
        AppLauncher.waitUntil(() -> page.singerAdapter.getItemCount() > 0);
        assertTrue(screen(page).contains("Artists"));
    }

    @Test
    public void playlists() {
        SonglistActivity page = (SonglistActivity) open(R.id.a3j);
        assertTrue(screen(page).contains("Playlists"));
    }
}
