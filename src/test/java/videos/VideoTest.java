package videos;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.exoplayer2.Player;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.tw.mp3.activity.activity.FloatVideoFullPlayActivity;
import com.tw.mp3.activity.activity.JianSuoActivity;
import com.tw.mp3.activity.activity.MainActivity;
import com.tw.mp3.activity.fragment.MusicVideoFragment;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.fuwu.FloatStateManager;
import com.tw.mp3.fuwu.PlayerService;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWebView;

import launcher.AppLauncher;
import stubs.server.StubServers;
import tw.free.music.downloader.mp3.download.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search results' Songs page (MusicVideoFragment) lists the catalog's videos; a tapped video opens
 * the floating YouTube player with its id, which goes full screen and back, and closes; without
 * leave to draw over other apps it plays as audio, and again from later results.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VideoTest {
    StubServers servers;

    @After
    public void stop() {
        AppLauncher.unbindAll();
        servers.stop();
    }

    /**
     * Depth-first; returns the first WebView found in child order, or null.
     */
    static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Search from the home screen for "aurora lane"; the results' Songs page once listed. */
    static MusicVideoFragment searchSongs(MainActivity main) {
        main.findViewById(R.id.jx).performClick();
        JianSuoActivity search = Robolectric.buildActivity(JianSuoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        search.mEtView.setText("aurora lane");
        // 3 is EditorInfo.IME_ACTION_SEARCH, the same action the keyboard's search key sends.
        search.mEtView.onEditorAction(3);
        AppLauncher.waitUntil(() -> search.mPagerGroup.getVisibility() == View.VISIBLE);
        ((View) search.mTablayout.getTitleView(1).getParent()).performClick(); // "Songs"
        MusicVideoFragment songs = search.firstFragment;
        // musicAdapter stays null until the page has been created, so it is checked before its
        // data.
        AppLauncher.waitUntil(() -> songs.musicAdapter != null && !songs.musicAdapter.getData().isEmpty());
        AppLauncher.frames(search.getWindow().getDecorView(), 10);
        return songs;
    }

    @Test
    public void tappedVideoPlaysInTheFloatingPlayerAndFullScreen() throws Exception {
        servers = StubServers.startAndPointHosts();
        // The static instance lives across tests in one run, so it is cleared to make this tap
        // create a fresh window.
        FloatStateManager.instance = null; // a new process: no window kept from an earlier test's app
        // host's part: Robolectric binds the app's bindService to a real PlayerService
        Application app = RuntimeEnvironment.getApplication();
        PlayerService service = AppLauncher.bind(PlayerService.class);
        MainActivity main = AppLauncher.start().get();

        MusicVideoFragment songs = searchSongs(main);
        String list = AppLauncher.screen(songs.getView());
        System.out.println("video list:\n" + list);
        MusicEntity video = songs.musicAdapter.getData().get(0);
        assertTrue(video.getId().startsWith("stubSong"));
        assertTrue(list, list.contains(video.getTitle()));

        // the user has let the app draw over other apps (what the video lists ask for), then taps
        ShadowSettings.setCanDrawOverlays(true);
        songs.mRecView.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FloatStateManager window = FloatStateManager.instance;
        assertTrue(window.isShowing());
        assertEquals(video.getTitle(), window.titleText.getText().toString());

        // the system's part: the (sticky) connectivity broadcast lets the player view load its page
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // the web view's part: its page reports the iframe API and the player ready
        WebView web = webView(window.playerView);
        ShadowWebView shadowWeb = shadowOf(web);
        // The page's JavaScript interface is fetched and driven by hand: the API is reported ready
        // first, then the player.
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowWeb.getJavascriptInterface("YouTubePlayerBridge");
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("player: " + shadowWeb.getLastLoadedUrl());
        // Script run in the web view is recorded as its last loaded URL, so the loadVideo call
        // must carry the tapped video's id.
        assertTrue(shadowWeb.getLastLoadedUrl(), shadowWeb.getLastLoadedUrl().contains("loadVideo('" + video.getId() + "'"));
        AppLauncher.frames(window.floatView, 5);
        System.out.println("floating window:\n" + AppLauncher.screen(window.floatView));

        // a tap on the window goes full screen over its activity; back leaves it
        window.rootLayout.performClick();
        // The full-screen activity is started from the application, so the intent is queued on the
        // app's shadow, not on main.
        Intent full = shadowOf(app).getNextStartedActivity();
        assertEquals(FloatVideoFullPlayActivity.class.getName(), full.getComponent().getClassName());
        FloatVideoFullPlayActivity fullScreen = Robolectric.buildActivity(FloatVideoFullPlayActivity.class, full).setup().get();
        assertTrue(window.isFullScreen);
        window.backButton.performClick();
        assertTrue(fullScreen.isFinishing());
        assertFalse(window.isFullScreen);

        // the close button takes the window away
        window.deleteButton.performClick();
        assertFalse(window.isShowing());
    }

    @Test
    public void videoPlayedAsAudioPlaysAgainFromNewResults() throws Exception {
        servers = StubServers.startAndPointHosts();
        PlayerService service = AppLauncher.bind(PlayerService.class);
        MainActivity main = AppLauncher.start().get();
        // without leave to draw over other apps a video plays as audio, its url from the converter
        searchSongs(main).mRecView.getChildAt(0).performClick();
        // Without leave to draw overlays, the same tap plays the video through the service's
        // player.
        AppLauncher.waitUntil(() -> service.player.isPlaying());
        String id = service.currentEntity.getId();
        // later, new results of the same search: "Play all" starts with that video again
        View playAll = searchSongs(main).getView().findViewById(R.id.f0);
        // (the first song that starts playing from now on: the stand-in's songs are short, so the player may be past it when the test looks)
        List<String> started = new ArrayList<>();
        // Registered before Play all is tapped, so the first song to start is recorded even if it
        // has already ended by the time the test looks.
        service.player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (isPlaying) {
                    started.add(service.currentEntity.getId());
                }
            }
        });
        playAll.performClick();
        AppLauncher.waitUntil(() -> !started.isEmpty());
        assertEquals(id, started.get(0));
        System.out.println("played again: " + service.player.getCurrentMediaItem().localConfiguration.uri);
    }
}
