package downloads;

import android.app.Application;
import android.view.ViewGroup;


import com.liulishuo.okdownload.OkDownloadProvider;
import com.tw.mp3.IDownloadListener;
import com.tw.mp3.activity.activity.DownloadActivity;
import com.tw.mp3.activity.activity.LocalMusicsActivity;
import com.tw.mp3.activity.activity.MainActivity;
import com.tw.mp3.activity.activity.MySonglistDetailsActivity;
import com.tw.mp3.activity.fragment.DownloadFragment;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.fuwu.PlayerService;
import com.tw.mp3.fuwu.XiaZaiService;

import app.constant.Constants;
import launcher.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.server.StubServers;
import tw.free.music.downloader.mp3.download.R;

import static launcher.AppLauncher.follow;
import static launcher.AppLauncher.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A user downloads songs from their menu, finds them under Mine > downloads, deletes one, plays the other offline; a 404 fails. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    StubServers servers;
    XiaZaiService service;
    PlayerService player;
    MainActivity main;
    final List<String> progress = new ArrayList<>();
    final List<String> failed = new ArrayList<>();

    @Before
    public void start() throws Exception {
        servers = StubServers.startAndPointHosts();
        // the host's part: Robolectric creates no manifest provider and binds no service by itself
        Application app = RuntimeEnvironment.getApplication();
        // The provider is registered before the service is bound and the app starts, so the
        // download library is set up when they use it.
        Robolectric.setupContentProvider(OkDownloadProvider.class, app.getPackageName() + ".com.liulishuo.okdownload");
        service = AppLauncher.bind(XiaZaiService.class);
        player = AppLauncher.bind(PlayerService.class);
        // what the download screen hears from the service: progress texts and failures
        service.binder.registerListener(new IDownloadListener.Stub() {
            @Override public void onStarted(String id) { failed.add(id); }
            @Override public void onFinished(String id) { }
            @Override public void onError(String id, int percent, String text) { progress.add(id + " " + percent + "% " + text); }
        });
        main = AppLauncher.start().get();
    }

    @After
    public void stop() {
        // Services are unbound before the servers stop, so no download or playback is left running
        // against a closed server.
        AppLauncher.unbindAll();
        servers.stop();
    }

    static File file(MusicEntity song) {
        // A downloaded song is stored under its id, with no extension.
        return new File(Constants.MUSIC_DIR_PATH, song.getId());
    }

    /** Mine tab > downloads; the page shown is the downloaded list (tab 0). */
    DownloadActivity openDownloads() {
        ((ViewGroup) main.mTablayout.getChildAt(0)).getChildAt(3).performClick();
        AppLauncher.frames(main.getWindow().getDecorView(), 20);
        // The downloads row is found by its entry, not a fixed position, since the library list is
        // built at runtime.
        int pos = main.mineFragment.libAdapter.getData().indexOf(main.mineFragment.downloadLib);
        row(main.mineFragment.mRvLib, pos, 0).performClick();
        return (DownloadActivity) follow(main);
    }

    @Test
    public void downloadTwoFromTheMenuDeleteOneAndPlayTheOther() throws Exception {
        main.mainFragment.getView().findViewById(R.id.a3_).performClick(); // new songs
        MySonglistDetailsActivity list = (MySonglistDetailsActivity) follow(main);
        // Up to 200 frames: the list loads from the server only while drawn and may need several
        // passes to reach four songs.
        for (int i = 0; i < 200 && list.adapter.getData().size() < 4; i++) {
            AppLauncher.frames(list.getWindow().getDecorView(), 1); // the pull-to-refresh runs while drawn
        }
        assertTrue(AppLauncher.screen(list.getWindow().getDecorView()), list.adapter.getData().size() > 3);
        // songs that are not videos download from the server's url as they are
        List<MusicEntity> picked = new ArrayList<>();
        // Video rows (is_mv not 0) are skipped; the loop reads on past them until two songs are
        // picked.
        for (int i = 0; picked.size() < 2; i++) {
            if (list.adapter.getItem(i).getIs_mv() == 0) {
                row(list.mRecView, i, R.id.mm).performClick();
                list.dealPopup.mDoanloadGroup.performClick();
                picked.add(list.adapter.getItem(i));
            }
        }
        // Both checks are needed: an empty task list alone does not show that both files hold
        // bytes on disk.
        AppLauncher.waitUntil(() -> service.downloadTasks.isEmpty() && file(picked.get(0)).length() > 0
                && file(picked.get(1)).length() > 0);
        for (MusicEntity song : picked) {
            // progress reports (bytes so far) reached the screen's listener; the file is the stand-in's WAV
            assertTrue(progress.toString(), progress.stream().anyMatch(p -> p.startsWith(song.getId()) && p.endsWith("kB")));
            byte[] wav = java.nio.file.Files.readAllBytes(file(song).toPath()); // whole: its RIFF header gives the rest's length
            // Bytes 4 to 7 of a WAV hold the size of everything after byte 8; a stored size of
            // 44036 means a 44044-byte file, and a shorter file means the download stopped early.
            assertEquals(progress.toString(), 8 + java.nio.ByteBuffer.wrap(wav, 4, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).getInt(), wav.length);
        }

        DownloadActivity downloads = openDownloads();
        DownloadFragment done = downloads.downloadingFragment; // "type" true: the downloaded page
        AppLauncher.waitUntil(() -> done.adapter != null && done.adapter.getData().size() == 2);
        AppLauncher.frames(downloads.getWindow().getDecorView(), 10);
        String screen = AppLauncher.screen(downloads.getWindow().getDecorView());
        System.out.println(screen);
        assertTrue(screen, screen.contains(picked.get(0).getTitle()) && screen.contains(picked.get(1).getTitle()));

        String deleted = done.adapter.getItem(0).getTitle();
        row(done.mRecView, 0, R.id.mm).performClick();
        done.dealPopup.mDeleteGroup.performClick();
        // The repository is the first to drop the deleted song; the screen is checked after it.
        AppLauncher.waitUntil(() -> BaseApp.getInstance().musicListRepository.getDownloadedMusic(true).size() == 1);
        AppLauncher.frames(downloads.getWindow().getDecorView(), 10);
        screen = AppLauncher.screen(downloads.getWindow().getDecorView());
        assertFalse(screen, screen.contains(deleted));
        assertEquals(1, done.adapter.getData().size());

        // the one left plays from its file, with the stand-ins (the network) gone
        servers.stop();
        row(done.mRecView, 0, 0).performClick();
        // A position above 0 shows audio was actually read, not only that playback was asked for.
        AppLauncher.waitUntil(() -> player.player.isPlaying() && player.player.getCurrentPosition() > 0);
        // The player's uri is the file's plain path, with no scheme in front.
        assertEquals(file(done.adapter.getItem(0)).getPath(), player.player.getCurrentMediaItem().localConfiguration.uri.toString());

        // Mine > Local music: the downloaded song that is left
        row(main.mineFragment.mRvLib, main.mineFragment.libAdapter.getData().indexOf(main.mineFragment.localLib), 0).performClick();
        LocalMusicsActivity local = (LocalMusicsActivity) follow(main);
        AppLauncher.waitUntil(() -> local.adapter.getData().size() == 1);
        AppLauncher.frames(local.getWindow().getDecorView(), 10);
        assertTrue(AppLauncher.screen(local.getWindow().getDecorView()).contains(done.adapter.getItem(0).getTitle()));
    }

    @Test
    public void notFoundFailsAndLeavesTheSongWaiting() throws Exception {
        MusicEntity song = new MusicEntity();
        song.setId("stubGone");
        song.setTitle("Gone Song");
        // The server answers this path with 404.
        song.setUrl(servers.baseUrl() + "/audio/stubGone.wav");
        service.binder.download(song);
        AppLauncher.waitUntil(() -> failed.contains("stubGone"));
        assertTrue(service.downloadTasks.isEmpty());
        // After the failure the song is marked as not started and no file is left behind.
        assertFalse(song.isStartDownload());
        assertFalse(file(song).exists());

        // Downloading page: the song waits; a tap retries it, it fails again and leaves the page
        DownloadActivity downloads = openDownloads();
        ((ViewGroup) downloads.mTablayout.getChildAt(0)).getChildAt(1).performClick();
        DownloadFragment waiting = downloads.finishedFragment; // "type" false: the downloading page
        AppLauncher.waitUntil(() -> waiting.adapter != null && waiting.adapter.getData().size() == 1);
        AppLauncher.frames(downloads.getWindow().getDecorView(), 10);
        String screen = AppLauncher.screen(downloads.getWindow().getDecorView());
        System.out.println(screen);
        assertTrue(screen, screen.contains("Gone Song") && screen.contains("Waiting to download"));
        row(waiting.mRecView, 0, 0).performClick();
        AppLauncher.waitUntil(() -> waiting.adapter.getData().isEmpty());
        // Two failures: one from the first download and one from the retry tap.
        assertEquals(2, Collections.frequency(failed, "stubGone"));
    }
}
