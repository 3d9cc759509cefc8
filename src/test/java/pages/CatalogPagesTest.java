package pages;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.tw.mp3.activity.activity.GenresActivity;
import com.tw.mp3.activity.activity.LeaderBoardActivity;
import com.tw.mp3.activity.activity.SingerActivity;
import com.tw.mp3.activity.activity.SonglistActivity;
import com.tw.mp3.activity.fragment.GenersFragment;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.activity.activity.MainActivity;
import com.tw.mp3.activity.activity.YtSingerDetailsActivity;
import com.tw.mp3.activity.activity.ListCategoryActivity;
import com.tw.mp3.activity.activity.FireBaseSonglistDetailsActivity;
import com.tw.mp3.activity.activity.PodCastActivity;
import com.tw.mp3.activity.activity.PodCastDetailsActivity;
import com.tw.mp3.bean.DataUserEntity;
import com.google.gson.Gson;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.activity.fragment.SonglistFragment;
import com.tw.mp3.activity.fragment.SingerDetailFragment;
import com.tw.mp3.activity.fragment.SpeakerFragment;
import com.tw.mp3.activity.fragment.Tab2Fragment;
import com.tw.mp3.activity.fragment.YoutubeFragment;
import com.tw.mp3.activity.activity.JianSuoActivity;
import com.tw.mp3.activity.activity.MySonglistDetailsActivity;
import com.tw.mp3.activity.activity.MySonglistDetailsPagerActivity;
import android.view.View;
import android.view.ViewGroup;
import app.database.MusicListRepository;
import com.tw.mp3.fuwu.PlayerService;

import java.util.List;
import java.util.stream.Collectors;

import launcher.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServers;
import tw.free.music.downloader.mp3.download.R;

import static launcher.AppLauncher.follow;
import static launcher.AppLauncher.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Catalog pages opened from the home screen (or from where the app starts them) show the stand-ins' items. */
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
        AppLauncher.unbindAll();
        servers.stop();
    }

    /** Taps a home-screen link and builds the activity it starts. */
    Activity open(int id) {
        main.mainFragment.getView().findViewById(id).performClick();
        // (the click's debounce is lifted by a message on the main looper)
        shadowOf(getMainLooper()).idle();
        return follow(main);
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
        SonglistFragment music = (SonglistFragment) page.fragments.get(0);
        AppLauncher.waitUntil(() -> music.songlistAdapter.getItemCount() > 0);
        String screen = screen(page);
        // the app server's music song lists, one page of fewer than 30: no more to load
        assertTrue(screen, screen.contains("Playlists") && screen.contains("Road Trip") && !screen.contains("Morning Mix"));
        assertFalse(music.mSmartRefresh.autoLoadMore());
        // the video tab: the video song lists alone
        ((ViewGroup) page.commonTabLayout.getChildAt(0)).getChildAt(1).performClick();
        SonglistFragment video = (SonglistFragment) page.fragments.get(1);
        AppLauncher.waitUntil(() -> video.songlistAdapter.getItemCount() > 0);
        screen = screen(page);
        assertTrue(screen, screen.contains("Morning Mix") && !screen.contains("Road Trip"));
    }

    /** Taps the item at position of a list shown on screen. */
    static void tap(RecyclerView list, int position) {
        row(list, position, 0).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void singerPageShowsTheSingersSongsAndPlaysTheTappedOne() throws Exception {
        PlayerService player = AppLauncher.bind(PlayerService.class);
        SingerActivity singers = (SingerActivity) open(R.id.a3i);
        AppLauncher.waitUntil(() -> singers.singerAdapter.getItemCount() > 0);
        tap(singers.mRecView, 0);
        YtSingerDetailsActivity page = (YtSingerDetailsActivity) follow(singers);
        AppLauncher.waitUntil(() -> page.adapter.getItemCount() > 0);
        String screen = screen(page);
        assertTrue(screen, screen.contains("Aurora Lane") && screen.contains("Songs") && screen.contains("Paper Lines"));

        RecyclerView songs = page.mRecView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.uv);
        List<String> played = AppLauncher.songsPlayed(player);
        tap(songs, 1);
        AppLauncher.waitUntil(() -> player.playlist.size() == songs.getAdapter().getItemCount());
        assertEquals("Paper Lines", played.get(0));
    }

    /** Search → a genre → its name: the genre's song lists (ListCategoryActivity), one of which opens. */
    @Test
    public void genresNameShowsItsSongListsAndOpensOne() {
        main.findViewById(R.id.jx).performClick();
        JianSuoActivity search = follow(main);
        AppLauncher.waitUntil(() -> search.categoryAdapter.getItemCount() > 0);
        int chill = search.categoryAdapter.getData().indexOf(search.categoryAdapter.getData().stream()
                .filter(g -> g.getName().equals("Chill")).findFirst().get());
        tap(search.mGenresView, chill);
        MySonglistDetailsActivity genre = follow(search);
        genre.mWMname.performClick();
        ListCategoryActivity page = follow(genre);
        AppLauncher.waitUntil(() -> page.adapter.getData().size() > 0);
        String screen = screen(page);
        assertTrue(screen, screen.contains("Chill") && screen.contains("Deep Focus") && !screen.contains("Road Trip"));
        // one page of fewer than 30: scrolling to the end loads no more
        assertFalse(page.mSmartRefresh.autoLoadMore());
        tap(page.mRecView, 0);
        SongListEntity opened = shadowOf(page).getNextStartedActivity().getParcelableExtra("INTENT_KEY2");
        assertEquals(page.adapter.getItem(0).getName(), opened.getName());
    }

    /** The Videos tab, from the tab bar. */
    Tab2Fragment videosTab() {
        ((ViewGroup) main.mTablayout.getChildAt(0)).getChildAt(2).performClick();
        AppLauncher.frames(main.getWindow().getDecorView(), 10);
        return main.videoFragment;
    }

    @Test
    public void videosTabListsTheServersMusicVideoLists() {
        YoutubeFragment videos = (YoutubeFragment) videosTab().pageFragments.get(0);
        AppLauncher.waitUntil(() -> videos.songlistAdapter.getItemCount() > 0);
        String screen = screen(main);
        assertTrue(screen, screen.contains("Music videos") && screen.contains("Top Songs"));
        // the video song lists alone
        assertEquals(List.of("Morning Mix"), videos.songlistAdapter.getData().stream().map(SongListEntity::getName).collect(Collectors.toList()));
        // the server's artists fill the Artists row, and a tap opens one
        assertEquals("Aurora Lane", videos.singerAdapter.getItem(0).getName());
        assertEquals(6, videos.singerAdapter.getItemCount());
        tap(videos.mRecSinger, 1);
        YtSingerDetailsActivity singer = follow(main);
        assertEquals("Blue Harbor", singer.singer.getName());
    }

    SpeakerFragment categories;

    /** Signed in, Videos tab → Podcasts page → a category → its first podcast ("Music Talk Weekly"). */
    PodCastDetailsActivity firstPodcast() {
        // the app started with a signed-in session (podcasts are fetched only for one), as BaseApp restores it
        BaseApp.getInstance().user = new Gson().fromJson("{\"id\":\"u1001\",\"name\":\"Mia Chen\"}", DataUserEntity.class);
        main = AppLauncher.start().get();
        Tab2Fragment videos = videosTab();
        videos.mPager.setCurrentItem(1);
        categories = (SpeakerFragment) videos.pageFragments.get(1);
        // (the pull-to-refresh runs while drawn)
        AppLauncher.waitUntil(() -> { AppLauncher.frames(main.getWindow().getDecorView(), 1); return categories.typeAdapter.getItemCount() > 0; });
        assertTrue(screen(main).contains("Podcasts"));
        tap(categories.mRecView, 0);
        PodCastActivity page = follow(main);
        AppLauncher.waitUntil(() -> page.adapter.getData().size() > 0);
        String screen = screen(page);
        assertTrue(screen, screen.contains("Talk") && screen.contains("Music Talk Weekly") && !screen.contains("Night Tales"));
        tap(page.mRecView, 0);
        PodCastDetailsActivity details = (PodCastDetailsActivity) follow(page);
        AppLauncher.waitUntil(() -> details.adapter.getData().size() == 5);
        return details;
    }

    @Test
    public void podcastCategoryShowsItsPodcastsAndPlaysOnesEpisodes() throws Exception {
        PlayerService player = AppLauncher.bind(PlayerService.class);
        PodCastDetailsActivity details = firstPodcast();
        String episodes = screen(details);
        assertTrue(episodes, episodes.contains("Music Talk Weekly #1"));
        List<String> played = AppLauncher.songsPlayed(player);
        details.findViewById(R.id.f1).performClick();
        shadowOf(getMainLooper()).idle();
        AppLauncher.waitUntil(() -> player.playlist.size() == 5);
        assertEquals("Music Talk Weekly #1", played.get(0));
    }

    /** Following a podcast marks it on the category page, with no error. */
    @Test
    public void followingAPodcastMarksItsRowOnTheCategoryPage() {
        firstPodcast().findViewById(R.id.a00).performClick();
        shadowOf(getMainLooper()).idle();
        // (the row is looked up each time: a changed row may be drawn by a new holder)
        AppLauncher.waitUntil(() -> row((RecyclerView) row(categories.mRecView, 0, R.id.uv), 0, R.id.mo).getVisibility() == View.VISIBLE);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** The podcasts the server holds as the signed-in user's, asked through the app's own API. */
    static List<String> followedOnServer(PodCastDetailsActivity details) {
        MusicListRepository model = details.typedPresenter.model;
        return model.api.getLikedPodcasts("u1001", 0, 1, 100, model.helper.buildEncodedListParams("u1001", 1, 100))
                .blockingFirst().getData().stream().map(SongListEntity::getName).collect(Collectors.toList());
    }

    /** The "My podcasts" page when the app starts again, once it has synced with the server's. */
    List<String> myPodcastsAtTheNextStart() {
        main = AppLauncher.start().get();
        Tab2Fragment videos = videosTab();
        videos.mPager.setCurrentItem(2);
        SpeakerFragment mine = (SpeakerFragment) videos.pageFragments.get(2);
        AppLauncher.waitUntil(() -> mine.selectedSonglists != null && mine.podcastAdapter.getData().size() == mine.selectedSonglists.size());
        return mine.podcastAdapter.getData().stream().map(SongListEntity::getName).collect(Collectors.toList());
    }

    /** Signed in, a follow reaches the server, so the next start's sync keeps it; an unfollow is gone too. */
    @Test
    public void aFollowIsKeptAtTheNextStartAndAnUnfollowIsNot() {
        PodCastDetailsActivity details = firstPodcast();
        details.findViewById(R.id.a00).performClick();
        AppLauncher.waitUntil(() -> followedOnServer(details).contains("Music Talk Weekly"));
        assertEquals(List.of("Music Talk Weekly"), myPodcastsAtTheNextStart());

        PodCastDetailsActivity again = firstPodcast();
        again.findViewById(R.id.mo).performClick();
        AppLauncher.waitUntil(() -> followedOnServer(again).isEmpty());
        assertEquals(List.of(), myPodcastsAtTheNextStart());
    }

    /** Singers → a singer → the singer's name: all of the singer's songs from the app's server, and on the Video tab the singer's music videos. */
    @Test
    public void singersNameShowsTheSingersSongsAndMusicVideos() {
        SingerActivity singers = (SingerActivity) open(R.id.a3i);
        AppLauncher.waitUntil(() -> singers.singerAdapter.getItemCount() > 0);
        tap(singers.mRecView, 0);
        YtSingerDetailsActivity singer = follow(singers);
        singer.mTvName.performClick();
        MySonglistDetailsPagerActivity page = follow(singer);
        SingerDetailFragment songs = (SingerDetailFragment) page.fragments.get(0);
        AppLauncher.waitUntil(() -> songs.musicAdapter.getItemCount() > 0);
        String screen = screen(page);
        assertTrue(screen, screen.contains("Aurora Lane") && screen.contains("Paper Lines"));
        assertTrue(songs.musicAdapter.getData().stream().allMatch(m -> m.getAuthor().equals("Aurora Lane")));
        SingerDetailFragment videos = (SingerDetailFragment) page.fragments.get(1);
        AppLauncher.waitUntil(() -> videos.musicAdapter.getItemCount() > 0);
        assertEquals(List.of("Morning Light", "Neon Signals"), videos.musicAdapter.getData().stream().map(m -> m.getTitle()).sorted().collect(Collectors.toList()));
    }

    /** A tapped push message starts the app with the song list's id and name: the list opens over the main screen. */
    @Test
    public void pushedSongListShowsItsSongsAndPlaysTheTappedOne() throws Exception {
        PlayerService player = AppLauncher.bind(PlayerService.class);
        AppLauncher.start(new Intent().putExtra("id", "VLPLstubMorningMix").putExtra("name", "Morning Mix"));
        FireBaseSonglistDetailsActivity page = Robolectric.buildActivity(FireBaseSonglistDetailsActivity.class, AppLauncher.over).setup().get();
        AppLauncher.waitUntil(() -> page.musicAdapter.getData().size() == 8);
        String screen = screen(page);
        assertTrue(screen, screen.contains("Morning Mix") && screen.contains("Morning Light"));
        List<String> played = AppLauncher.songsPlayed(player);
        tap(page.mRecView, 0);
        AppLauncher.waitUntil(() -> player.playlist.size() == 8);
        assertEquals("Morning Light", played.get(0));
    }
}
