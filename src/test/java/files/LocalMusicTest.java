package files;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import com.tw.mp3.activity.activity.MainActivity;
import com.tw.mp3.activity.fragment.Tab1Fragment;
import com.tw.mp3.fuwu.PlayerService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import com.tw.mp3.activity.activity.ManagerSonglistActivity;
import com.tw.mp3.activity.activity.MusicGuanliActivity;
import com.tw.mp3.bean.greendao.MusicEntity;
import org.robolectric.shadows.ShadowToast;
import tw.free.music.downloader.mp3.download.R;
import java.util.List;

import launcher.AppLauncher;
import launcher.DeviceSongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LocalMusicTest {

    @After
    public void stop() {
        AppLauncher.unbindAll();
    }

    @Test
    public void localTabListsDeviceSongsAndPlaysTappedOne() throws Exception {
        PlayerService player = AppLauncher.bind(PlayerService.class);
        Tab1Fragment local = localTab();
        String screen = AppLauncher.screen(local.requireActivity().getWindow().getDecorView());
        assertTrue(screen, screen.contains("Morning Song") && screen.contains("Anna") && screen.contains("Night Song"));

        List<String> played = AppLauncher.songsPlayed(player);
        // Row 1 is Night Song; the whole list of two becomes the playlist and the tapped song
        // plays first.
        local.mRecView.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppLauncher.waitUntil(() -> player.playlist.size() == 2);
        assertEquals("Night Song", played.get(0));
    }

    /** Opens the Local tab from the start with two songs on the device, and waits for its list. */
    static Tab1Fragment localTab() {
        // rows is static and kept between tests, so it is emptied before the two songs are added.
        DeviceSongs.rows.clear();
        // The third value is the row's id; the delete test checks that 12, Night Song's, is the
        // one left.
        DeviceSongs.add("Morning Song", "Anna", 11);
        DeviceSongs.add("Night Song", "Ben", 12);
        // "media" is MediaStore's authority, so the app's device-song queries reach these rows.
        Robolectric.setupContentProvider(DeviceSongs.class, "media");
        // The permission is granted before the app starts, since the Local tab reads the device's
        // songs as it opens.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = AppLauncher.start().get();
        ((ViewGroup) activity.mTablayout.getChildAt(0)).getChildAt(0).performClick();
        Tab1Fragment local = (Tab1Fragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Tab1Fragment).findFirst().get();
        AppLauncher.waitUntil(() -> local.musicAdapter.getData().size() == 2);
        AppLauncher.frames(activity.getWindow().getDecorView(), 10);
        return local;
    }

    @Test
    public void songMenuDeletesLocalSongFromListAndMediaStore() {
        AppLauncher.bind(PlayerService.class);
        Tab1Fragment local = localTab();
        // the Local tab's edit (manage) button stays hidden: the code sets it INVISIBLE and its click does nothing
        assertEquals(android.view.View.INVISIBLE, local.mIvEdit.getVisibility());

        local.mRecView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mm).performClick();
        AppLauncher.frames(local.requireActivity().getWindow().getDecorView(), 5);
        local.dealPopup.getContentView().findViewById(R.id.p3).performClick();
        // The row leaves the device's store first and the toast comes later; waiting on both
        // covers either order.
        AppLauncher.waitUntil(() -> DeviceSongs.rows.size() == 1 && "Deleted".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, local.musicAdapter.getData().size());
        assertEquals("Night Song", local.musicAdapter.getData().get(0).getTitle());
        assertEquals(12L, DeviceSongs.rows.get(0)[0]);
    }

    @Test
    public void manageScreenSelectsAllAndAddsCheckedSongsToAPlaylist() {
        Tab1Fragment local = localTab();
        // the intent LocalResFragment's manage button builds for a song list
        Intent intent = new Intent(local.requireActivity(), MusicGuanliActivity.class).putExtra("INTENT_KEY", 1)
                .putParcelableArrayListExtra("INTENT_KEY3", new ArrayList<>(local.musicAdapter.getData()));
        MusicGuanliActivity manage = Robolectric.buildActivity(MusicGuanliActivity.class, intent).setup().get();
        AppLauncher.frames(manage.getWindow().getDecorView(), 5);
        String screen = AppLauncher.screen(manage.getWindow().getDecorView());
        assertTrue(screen, screen.contains("Select all") && screen.contains("Night Song") && screen.contains("Add to playlist"));

        manage.findViewById(R.id.p_).performClick();
        assertEquals("Select the songs to add first", ShadowToast.getTextOfLatestToast());
        // With nothing checked the add button shows a toast and starts no screen.
        assertEquals(null, shadowOf(manage).getNextStartedActivity());

        manage.mRecView.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the add button takes one tap at a time
        manage.findViewById(R.id.p_).performClick();
        Intent add = shadowOf(manage).getNextStartedActivity();
        assertEquals(ManagerSonglistActivity.class.getName(), add.getComponent().getClassName());
        List<MusicEntity> picked = add.getParcelableArrayListExtra("INTENT_KEY2");
        assertEquals(1, picked.size());
        assertEquals("Night Song", picked.get(0).getTitle());

        shadowOf(Looper.getMainLooper()).idle();
        manage.topBar.mTvLeft.performClick();
        // Select all counts both songs once, including the one already checked, so the count is 2,
        // not 3.
        assertEquals(2, manage.selectedCount);
        assertTrue(manage.adapter.getData().stream().allMatch(MusicEntity::isChecked));
        shadowOf(Looper.getMainLooper()).idle();
        manage.topBar.mTvLeft.performClick();
        // A second tap on the same button clears every check.
        assertEquals(0, manage.selectedCount);
        assertTrue(manage.adapter.getData().stream().noneMatch(MusicEntity::isChecked));
        shadowOf(Looper.getMainLooper()).idle(); // lets the taps' debouncing end, or the next test's taps are dropped
    }
}
