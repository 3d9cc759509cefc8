package playback;

import android.app.Application;
import android.os.Looper;

import com.tw.mp3.activity.activity.MPlayActivity;
import com.tw.mp3.activity.activity.MainActivity;
import com.tw.mp3.activity.activity.MySonglistDetailsActivity;
import com.tw.mp3.activity.activity.SettingActivity;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.fuwu.PlayerService;

import launcher.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import stubs.server.StubServers;
import tw.free.music.downloader.mp3.download.R;

import static launcher.AppLauncher.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A catalog song tapped from the start plays in PlayerService; MPlayActivity and the sleep timer drive it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PlaybackTest {
    StubServers servers;

    @Before
    public void start() throws Exception {
        // Started before anything launches, so the app's very first requests already go to these
        // servers.
        servers = StubServers.startAndPointHosts();
    }

    @After
    public void stop() {
        // Unbinding comes before the servers stop, reversing the setup order.
        AppLauncher.unbindAll();
        servers.stop();
    }

    @Test
    public void catalogSongPlaysAndTheSleepTimerStopsIt() throws Exception {
        // host's part: Robolectric binds the app's bindService to a real PlayerService
        Application app = RuntimeEnvironment.getApplication();
        // Bound before start(), so the test holds the instance the app's own bind reaches and
        // plays into.
        PlayerService service = AppLauncher.bind(PlayerService.class);
        MainActivity main = AppLauncher.start().get();
        main.mainFragment.getView().findViewById(R.id.a3_).performClick(); // new songs
        MySonglistDetailsActivity songs = follow(main);
        // Waits for more than three items, so the scan below has songs to look through.
        AppLauncher.waitUntil(() -> songs.adapter.getItemCount() > 3);
        // a catalog video's song: its audio url comes from the converter (YTCC) of the config
        int at = 0;
        // This scan has no bound. It stops only at an item whose is_mv is 1.
        while (songs.adapter.getItem(at).getIs_mv() != 1) {
            at++;
        }
        MusicEntity song = songs.adapter.getItem(at);
        songs.adapter.getOnItemClickListener().onItemClick(songs.adapter, null, at);
        // A position above zero shows audio is actually advancing, not only that play was
        // requested.
        AppLauncher.waitUntil(() -> service.player.isPlaying() && service.player.getCurrentPosition() > 0);
        // the YTCC converter (source 0) answered; its url went into the song's item
        assertEquals(Integer.valueOf(0), service.sourceIndexByEntity.get(song));
        // getMediaItemAt(at) treats the tapped adapter position as the playlist index, so the
        // service's list must keep the adapter's order.
        assertEquals(servers.baseUrl() + "/audio/" + song.getId() + ".wav",
                service.player.getMediaItemAt(at).localConfiguration.uri.toString());

        // the mini player's line follows the song, second by second
        AppLauncher.waitUntil(() -> main.playerView.seekBar.getProgress() > 0);
        // One reading, then a wait for a different one, proves the bar keeps moving rather than
        // being set once.
        int line = main.playerView.seekBar.getProgress();
        AppLauncher.waitUntil(() -> main.playerView.seekBar.getProgress() != line);
        System.out.println("mini player line: " + line + " -> " + main.playerView.seekBar.getProgress() + " of " + main.playerView.seekBar.getMax());

        // the mini player opens the player screen; one song on repeat (the stand-in's songs are
        // short and ExoPlayer writes to Robolectric's AudioTrack without waiting), then next and previous
        main.findViewById(R.id.pb).performClick();
        MPlayActivity player = follow(main);
        player.findViewById(R.id.nm).performClick();
        AppLauncher.frames(player.getWindow().getDecorView(), 2);
        System.out.println("player screen:\n" + AppLauncher.screen(player.getWindow().getDecorView()));
        // the cover turns while the song plays (Robolectric cuts the endless turn to two, which end at 360°)
        AppLauncher.waitUntil(() -> player.mIvIcon.getRotation() > 0f);
        // the playing song's title and artist
        AppLauncher.waitUntil(() -> service.currentEntity.getTitle().equals(player.mMusicName.getText().toString())
                && service.currentEntity.getAuthor().equals(player.mSingerView.getText().toString()));
        // Captured before "next", so "previous" can be checked against the starting song.
        int index = service.player.getCurrentMediaItemIndex();
        String current = service.currentEntity.getTitle();
        // (the player may be at the last song already: after it the list starts over)
        int nextIndex = (index + 1) % service.playlist.size();
        String next = service.playlist.get(nextIndex).getTitle();
        player.findViewById(R.id.ne).performClick();
        // The index changes as soon as the click returns. The title shown follows later, so it is
        // awaited.
        assertEquals(nextIndex, service.player.getCurrentMediaItemIndex());
        AppLauncher.waitUntil(() -> next.equals(player.mMusicName.getText().toString()));
        shadowOf(Looper.getMainLooper()).idle(); // the buttons take one tap per frame (debounced)
        player.findViewById(R.id.m5).performClick();
        assertEquals(index, service.player.getCurrentMediaItemIndex());
        AppLauncher.waitUntil(() -> current.equals(player.mMusicName.getText().toString()) && service.player.isPlaying());

        // a one-minute sleep timer from the settings pauses it
        main.findViewById(R.id.ny).performClick();
        SettingActivity settings = follow(main);
        settings.findViewById(R.id.setting_sleep_timer).performClick();
        AppLauncher.frames(settings.getWindow().getDecorView(), 5);
        settings.countdownPopup.mEtName.setText("1");
        settings.countdownPopup.getContentView().findViewById(R.id.a18).performClick();
        // Typing "1" minute gives 60 seconds.
        assertEquals(60, service.countdownSeconds);
        // (a busy machine's player thread may move Robolectric's clock on too, so the seconds left are read)
        for (int i = 0; i < 59 && service.countdownSeconds > 1; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(1, service.countdownSeconds);
        // With one second left it still plays, so the pause happens when the count reaches zero.
        assertTrue(service.player.getPlayWhenReady());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(service.player.getPlayWhenReady());
        // The binder must report the pause too, not only the player's flag.
        assertTrue(service.binder.isPaused());
    }
}
