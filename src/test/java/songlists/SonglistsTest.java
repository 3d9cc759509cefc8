package songlists;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback;

import com.tw.mp3.activity.activity.MainActivity;
import com.tw.mp3.activity.activity.MySonglistDetailsPagerActivity;
import com.tw.mp3.activity.fragment.LocalResFragment;
import com.tw.mp3.activity.fragment.MineFragment;
import com.tw.mp3.activity.fragment.MySonglistFragment;
import com.tw.mp3.activity.fragment.Tab1Fragment;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.activity.activity.ManagerSonglistActivity;
import com.tw.mp3.activity.activity.MySonglistActivity;
import com.tw.mp3.activity.activity.MySonglistDetailsActivity;
import com.tw.mp3.fuwu.PlayerService;

import launcher.AppLauncher;
import launcher.DeviceSongs;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServers;
import tw.free.music.downloader.mp3.download.R;

import static launcher.AppLauncher.follow;
import static launcher.AppLauncher.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A user's songlists, favourites and recently played songs, kept in the app's database (music.db). */
@RunWith(RobolectricTestRunner.class)
public class SonglistsTest {
    StubServers servers;
    PlayerService player;
    MainActivity main;

    @Before
    public void start() throws Exception {
        // Order matters: the stub servers, the device songs, the permission and the bound service
        // must all exist before the app starts and reads them.
        servers = StubServers.startAndPointHosts();
        Application app = RuntimeEnvironment.getApplication();
        // the device's songs, as MediaStore serves them
        Robolectric.setupContentProvider(DeviceSongs.class, "media");
        // The rows are static and outlive a test, so they are cleared before adding exactly the
        // three that local() waits for.
        DeviceSongs.rows.clear();
        DeviceSongs.add("Morning Song", "Anna", 11);
        DeviceSongs.add("Night Song", "Ben", 12);
        DeviceSongs.add("Rainy Day", "Cleo", 13);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Bound before start, so the app's bindService connects to this PlayerService instance.
        player = AppLauncher.bind(PlayerService.class);
        main = AppLauncher.start().get();
    }

    @After
    public void stop() {
        // Unbinds before the servers stop, so no bound service is left in use by the next test.
        AppLauncher.unbindAll();
        servers.stop();
    }

    static String screen(Activity page) {
        AppLauncher.frames(page.getWindow().getDecorView(), 5);
        return AppLauncher.screen(page.getWindow().getDecorView());
    }

    /** The view with this id in the newest window that shows it: a popup the app keeps no field for. */
    static View popup(int id) {
        // WindowManagerGlobal keeps every attached root view in its private mViews, newest last.
        // The loop therefore runs backwards, and isShown skips roots that are still attached but
        // hidden.
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), id);
            if (found != null && found.isShown()) {
                return found;
            }
        }
        throw new AssertionError("no window shows " + id);
    }

    /** Like findViewById, but also inside a nested window root (BasePopup can wrap the popup's own in a proxy). */
    static View find(View view, int id) {
        // Depth-first in child order; the first match wins, the view itself included.
        if (view.getId() == id) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    MySonglistActivity openSonglists(MainActivity main) {
        ((ViewGroup) main.mTablayout.getChildAt(0)).getChildAt(3).performClick();
        AppLauncher.frames(main.getWindow().getDecorView(), 5);
        // The songlist entry's position is looked up from the adapter data rather than fixed.
        int pos = main.mineFragment.libAdapter.getData().indexOf(main.mineFragment.songlistLib);
        row(main.mineFragment.mRvLib, pos, 0).performClick();
        return (MySonglistActivity) follow(main);
    }

    void create(MySonglistActivity lists, String name) {
        lists.createFragment.mIvSonglistAdd.performClick();
        AppLauncher.frames(lists.getWindow().getDecorView(), 3);
        ((EditText) popup(R.id.ho)).setText(name);
        popup(R.id.a18).performClick();
        AppLauncher.frames(lists.getWindow().getDecorView(), 3);
        // An empty name adds nothing to wait for; its result is only the toast.
        if (!name.isEmpty()) {
            // the list shows before the next step, as for a user (two creates at once would both take the first place)
            AppLauncher.waitUntil(() -> names(lists.createFragment).contains(name));
        }
    }

    /** The local tab with the device's songs. */
    Tab1Fragment local(MainActivity main) {
        ((ViewGroup) main.mTablayout.getChildAt(0)).getChildAt(0).performClick();
        // get() throws if the local tab's fragment is not attached yet.
        Tab1Fragment local = (Tab1Fragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Tab1Fragment).findFirst().get();
        // Exactly three rows are expected, the three DeviceSongs rows added in start().
        AppLauncher.waitUntil(() -> local.musicAdapter.getData().size() == 3);
        return local;
    }

    /** A song's menu > add to songlist > the list named. */
    void addSong(Tab1Fragment songs, int position, String list) {
        row(songs.mRecView, position, R.id.mm).performClick();
        songs.dealPopup.mAddGroup.performClick();
        ManagerSonglistActivity pick = (ManagerSonglistActivity) follow(main);
        // The picker loads its lists asynchronously. Once this wait passes, the name is in the
        // data, so the scan below stops before running off the end.
        AppLauncher.waitUntil(() -> pick.adapter.getData().stream().anyMatch(l -> l.getName().equals(list)));
        int at = 0;
        while (!pick.adapter.getItem(at).getName().equals(list)) at++;
        row(pick.mRecView, at, 0).performClick();
        AppLauncher.waitUntil(pick::isFinishing);
    }

    @Test
    public void createAddRenameReorderRemoveSurvivesRestart() {
        MySonglistActivity lists = openSonglists(main);
        create(lists, "");
        assertEquals(lists.getString(R.string.toast_songlist_empty), ShadowToast.getTextOfLatestToast());
        create(lists, "Road Trip");
        create(lists, "Chill");
        // At least two, because lists may exist besides the two just created.
        AppLauncher.waitUntil(() -> lists.createFragment.songlistAdapter.getData().size() >= 2);
        String shown = screen(lists);
        System.out.println(shown);
        assertTrue(shown, shown.contains("Road Trip") && shown.contains("Chill"));

        Tab1Fragment songs = local(main);
        addSong(songs, 0, "Road Trip");
        addSong(songs, 1, "Road Trip");
        MySonglistFragment created = lists.createFragment;
        // Found by name rather than by creation order, since the position of a new list is not
        // fixed.
        int trip = created.songlistAdapter.getData().indexOf(created.songlistAdapter.getData().stream()
                .filter(l -> l.getName().equals("Road Trip")).findFirst().get());
        row(created.mRvSonglist, trip, 0).performClick();
        MySonglistDetailsActivity details = (MySonglistDetailsActivity) follow(lists);
        AppLauncher.waitUntil(() -> details.adapter.getData().size() == 2);
        shown = screen(details);
        assertTrue(shown, shown.contains("Road Trip") && shown.contains("Morning Song") && shown.contains("Night Song"));

        // rename: the list's menu > rename
        row(created.mRvSonglist, trip, R.id.mm).performClick();
        created.dealPopup.mRenameGroup.performClick();
        AppLauncher.frames(lists.getWindow().getDecorView(), 3);
        ((EditText) popup(R.id.ho)).setText("");
        // Cleared so the toast checked next is the rename's, not the identical one left by the
        // empty create.
        ShadowToast.reset();
        popup(R.id.a18).performClick(); // an empty name is refused here too
        assertEquals(lists.getString(R.string.toast_songlist_empty), ShadowToast.getTextOfLatestToast());
        AppLauncher.frames(lists.getWindow().getDecorView(), 1);
        ((EditText) popup(R.id.ho)).setText("Summer");
        popup(R.id.a18).performClick();
        // (the entity is renamed at once, the screen once the lists are read again)
        AppLauncher.waitUntil(() -> { String s = screen(lists); return s.contains("Summer") && !s.contains("Road Trip"); });

        // reorder: edit, then drag the list's handle up one row
        created.mIvSonglistEdit.performClick();
        assertTrue(created.mOkGroup.isShown());
        // Moves row 1 onto row 0; the wait below expects this to leave Summer above Chill.
        drag(created, 1, 0);
        AppLauncher.waitUntil(() -> names(created).equals(Arrays.asList("Summer", "Chill")));
        // The edit button is tapped a second time before the order is read from the screen.
        created.mIvSonglistEdit.performClick();
        shown = screen(lists);
        assertTrue(shown, shown.indexOf("Summer") < shown.indexOf("Chill"));

        // remove a song: its menu in the list > delete
        String gone = details.adapter.getItem(0).getTitle(), kept = details.adapter.getItem(1).getTitle();
        row(details.mRecView, 0, R.id.mm).performClick();
        details.dealPopup.mDeleteGroup.performClick();
        AppLauncher.waitUntil(() -> details.adapter.getData().size() == 1);
        shown = screen(details);
        assertTrue(shown, shown.contains("Summer") && !shown.contains(gone) && shown.contains(kept));

        // the app again, over the same database
        MySonglistActivity again = openSonglists(AppLauncher.start().get());
        AppLauncher.waitUntil(() -> again.createFragment.songlistAdapter.getData().size() == 2);
        assertEquals(Arrays.asList("Summer", "Chill"), names(again.createFragment));
        // Row 0 is Summer, per the names checked just above.
        row(again.createFragment.mRvSonglist, 0, 0).performClick();
        MySonglistDetailsActivity summer = (MySonglistDetailsActivity) follow(again);
        AppLauncher.waitUntil(() -> summer.adapter.getData().size() == 1);
        shown = screen(summer);
        System.out.println(shown);
        assertTrue(shown, shown.contains("Summer") && shown.contains(kept) && !shown.contains(gone));
    }

    @Test
    public void likedSongsShowUnderFavourites() {
        Tab1Fragment songs = local(main);
        // Likes rows 0 and 1 only; row 2 stays unliked and is checked below by its absence.
        for (int i = 0; i < 2; i++) {
            row(songs.mRecView, i, R.id.mm).performClick();
            songs.dealPopup.mCollGroup.performClick(); // like
            AppLauncher.frames(main.getWindow().getDecorView(), 3);
        }
        ((ViewGroup) main.mTablayout.getChildAt(0)).getChildAt(3).performClick();
        AppLauncher.waitUntil(() -> main.mineFragment.mTvCollNum.getText().toString().contains("2"));
        main.mineFragment.getView().findViewById(R.id.a2y).performClick();
        MySonglistDetailsPagerActivity liked = (MySonglistDetailsPagerActivity) follow(main);
        LocalResFragment music = (LocalResFragment) liked.fragments.get(0);
        AppLauncher.waitUntil(() -> music.adapter.getData().size() == 2);
        String shown = screen(liked);
        System.out.println(shown);
        assertTrue(shown, shown.contains(songs.musicAdapter.getItem(0).getTitle()) && shown.contains(songs.musicAdapter.getItem(1).getTitle())
                && !shown.contains(songs.musicAdapter.getItem(2).getTitle()));
    }

    @Test
    public void playedSongsShowUnderRecentlyPlayed() {
        Tab1Fragment songs = local(main);
        // Plays row 2, then row 0; row 1 is never played, so Recently played must hold exactly
        // those two.
        row(songs.mRecView, 2, 0).performClick();
        AppLauncher.frames(main.getWindow().getDecorView(), 10);
        row(songs.mRecView, 0, 0).performClick();
        AppLauncher.frames(main.getWindow().getDecorView(), 10);
        ((ViewGroup) main.mTablayout.getChildAt(0)).getChildAt(3).performClick();
        MineFragment mine = main.mineFragment;
        // getNum is null until the count is loaded.
        AppLauncher.waitUntil(() -> mine.recentLib.getNum() != null && mine.recentLib.getNum().contains("2"));
        row(mine.mRvLib, mine.libAdapter.getData().indexOf(mine.recentLib), 0).performClick();
        MySonglistDetailsPagerActivity recent = (MySonglistDetailsPagerActivity) follow(main);
        LocalResFragment music = (LocalResFragment) recent.fragments.get(0);
        AppLauncher.waitUntil(() -> music.adapter.getData().size() == 2);
        String shown = screen(recent);
        System.out.println(shown);
        assertTrue(shown, shown.contains("Rainy Day") && shown.contains(songs.musicAdapter.getItem(0).getTitle())
                && !shown.contains(songs.musicAdapter.getItem(1).getTitle()));
    }

    static List<String> names(MySonglistFragment f) {
        return f.songlistAdapter.getData().stream().map(SongListEntity::getName).collect(Collectors.toList());
    }

    /** The row dragged by its handle onto another row (the calls the list's ItemTouchHelper makes on a drag). */
    static void drag(MySonglistFragment f, int from, int to) {
        RecyclerView list = f.mRvSonglist;
        row(list, from, 0);
        RecyclerView.ViewHolder moved = list.findViewHolderForAdapterPosition(from);
        DragAndSwipeCallback drag = f.songlistAdapter.getDraggableModule().getItemTouchHelperCallback();
        // The same sequence ItemTouchHelper runs: select the holder for a drag, ask onMove, and
        // apply onMoved only if the move was accepted. clearView ends the drag as releasing the
        // handle would.
        drag.onSelectedChanged(moved, ItemTouchHelper.ACTION_STATE_DRAG);
        RecyclerView.ViewHolder target = list.findViewHolderForAdapterPosition(to);
        if (drag.onMove(list, moved, target)) {
            drag.onMoved(list, moved, from, target, to, 0, 0);
        }
        drag.clearView(list, moved);
    }
}
