package home;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.tw.mp3.activity.activity.MainActivity;
import com.tw.mp3.activity.activity.MySonglistDetailsActivity;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.BaseResponse;
import com.tw.mp3.bean.FindEntity;

import app.database.MusicListRepository;
import app.util.ResponseTransformer;
import app.youtube.model.VideoItem;
import io.reactivex.rxjava3.core.Observable;
import launcher.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServers;
import tw.free.music.downloader.mp3.download.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The home (find) tab from the app's start, and the server and catalog calls it rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HomeTest {
    StubServers servers;

    @Before
    public void start() throws Exception {
        servers = StubServers.startAndPointHosts();
    }

    @After
    public void stop() {
        servers.stop();
    }

    @Test
    public void homeTabShowsTheCatalog() {
        MainActivity main = AppLauncher.start().get();
        ((ViewGroup) main.mTablayout.getChildAt(0)).getChildAt(1).performClick();
        AppLauncher.waitUntil(() -> main.mainFragment.songlistAdapter.getItemCount() > 0
                && BaseApp.getInstance().browseResult != null && BaseApp.getInstance().browsePage != null);
        AppLauncher.frames(main.getWindow().getDecorView(), 10);
        // the singers are below the first screen: scrolled to, as a user does
        View singers = main.mainFragment.mRecSinger;
        singers.requestRectangleOnScreen(new Rect(0, 0, singers.getWidth(), singers.getHeight()), true);
        AppLauncher.frames(main.getWindow().getDecorView(), 10);
        String screen = AppLauncher.screen(main.getWindow().getDecorView());
        System.out.println(screen);
        // singers of the catalog's home page; recommended song lists of the app's server
        assertTrue(screen, screen.contains("Aurora Lane"));
        assertEquals("Morning Mix", main.mainFragment.songlistAdapter.getItem(0).getName());
        assertTrue(screen.endsWith("selected tab: find ==="));
    }

    /** Discover -> "Hot songs": the songs of the catalog home's first linked song shelf (the "Top Songs" chart). */
    @Test
    public void hotSongsShowTheHomesFirstLinkedChart() {
        MainActivity main = AppLauncher.start().get();
        ((ViewGroup) main.mTablayout.getChildAt(0)).getChildAt(1).performClick();
        AppLauncher.waitUntil(() -> BaseApp.getInstance().browsePage != null);
        main.mainFragment.getView().findViewById(R.id.a34).performClick();
        shadowOf(getMainLooper()).idle();
        MySonglistDetailsActivity hot = AppLauncher.follow(main);
        AppLauncher.waitUntil(() -> hot.adapter.getItemCount() > 0);
        AppLauncher.frames(hot.getWindow().getDecorView(), 10);
        String screen = AppLauncher.screen(hot.getWindow().getDecorView());
        System.out.println(screen);
        // the chart's first song (stubSong005)
        assertEquals("Quiet Rooms", hot.adapter.getItem(0).getTitle());
        assertTrue(screen, screen.contains("Hot songs") && !screen.contains("No songs yet"));
    }

    @Test
    public void firstPageThroughApiService() {
        AppLauncher.start();
        MusicListRepository repository = BaseApp.getInstance().musicListRepository;
        BaseResponse<FindEntity> response = repository.api.getFirstPage(1, repository.helper.buildLangParams()).blockingFirst();
        assertEquals(200, response.getCode());
        assertEquals("Top Songs", response.getData().getBanner().get(0).getName());
        assertFalse(response.getData().getRecommends().isEmpty());
    }

    @Test
    public void homePageThroughMusicApi() {
        AppLauncher.start();
        BaseApp.getInstance().loadBrowsePage();
        AppLauncher.waitUntil(() -> BaseApp.getInstance().browsePage != null);
        List<String> titles = new ArrayList<>();
        for (List<VideoItem> shelf : BaseApp.getInstance().browsePage.groupedSongs.values()) {
            shelf.forEach(v -> titles.add(v.title));
        }
        assertFalse(titles.isEmpty());
        assertFalse(BaseApp.getInstance().browsePage.groupedSingers.isEmpty());
    }

    @SuppressWarnings("unchecked")
    static Throwable unwrapError(int code, String msg) {
        BaseResponse<String> response = new BaseResponse<>();
        response.setCode(code);
        response.setMsg(msg);
        response.setData("data");
        Observable<String> out = Observable.just(response).compose(ResponseTransformer.INSTANCE);
        return out.materialize().blockingFirst().getError();
    }

    @Test
    public void serverCodesThroughTheTransformer() {
        assertEquals(null, unwrapError(200, "ok"));
        assertEquals("700", unwrapError(700, "logged out").getMessage());
        assertEquals("no such user", unwrapError(404, "no such user").getMessage());
    }

    @Test
    public void hostsSettingPointsOnlyTheCodesHostsAtTheStandIns() throws Exception {
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder()
                .addInterceptor(app.inject.provider.UrlTypeInterceptor.INSTANCE).build();
        okhttp3.Request music = new okhttp3.Request.Builder().url("http://api.example/Twaudio/firstPage?resourcetype=1")
                .header("urlType", "music").build();
        try (okhttp3.Response r = client.newCall(music).execute()) {
            assertEquals(servers.baseUrl() + "/Twaudio/firstPage?resourcetype=1", r.request().url().toString().replace("localhost", "127.0.0.1"));
        }
        // a host the code does not name keeps its address
        okhttp3.Request other = new okhttp3.Request.Builder().url(servers.baseUrl() + "/Twaudio/firstPage?resourcetype=1").build();
        try (okhttp3.Response r = client.newCall(other).execute()) {
            assertEquals(other.url(), r.request().url());
        }
    }
}
