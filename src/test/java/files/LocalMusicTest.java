package files;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore.Audio.Media;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import com.tw.mp3.activity.activity.MainActivity;
import com.tw.mp3.activity.fragment.Tab1Fragment;
import com.tw.mp3.fuwu.PlayerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import launcher.AppLauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LocalMusicTest {

    /** The device's audio as MediaStore serves it (the host's part under Robolectric). */
    public static class AudioStore extends ContentProvider {
        static final List<Object[]> rows = new ArrayList<>();
        static final String[] COLS = {Media._ID, Media.TITLE, Media.ARTIST, Media.ALBUM, Media.ALBUM_ID, Media.DATA,
                Media.DISPLAY_NAME, Media.SIZE, Media.DURATION, Media.IS_MUSIC};

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(COLS);
            for (Object[] r : rows) c.addRow(r);
            return c;
        }
        @Override public String getType(Uri uri) { return "audio/mpeg"; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) {
            long id = Long.parseLong(uri.getLastPathSegment());
            return rows.removeIf(r -> (long) r[0] == id) ? 1 : 0;
        }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    static void deviceHas(String title, String artist, long id) {
        AudioStore.rows.add(new Object[]{id, title, artist, "Album", 1L, "/sdcard/Music/" + title + ".mp3", title + ".mp3", 1000L, 185000L, 1});
    }

    static PlayerService bindPlayer() {
        Application app = RuntimeEnvironment.getApplication();
        PlayerService player = Robolectric.buildService(PlayerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, PlayerService.class),
                new ComponentName(app, PlayerService.class), player.onBind(null));
        return player;
    }

    @Test
    public void localTabListsDeviceSongsAndPlaysTappedOne() throws Exception {
        AudioStore.rows.clear();
        deviceHas("Morning Song", "Anna", 11);
        deviceHas("Night Song", "Ben", 12);
        Robolectric.setupContentProvider(AudioStore.class, "media");
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PlayerService player = bindPlayer();

        MainActivity activity = AppLauncher.start().get();
        ((ViewGroup) activity.mTablayout.getChildAt(0)).getChildAt(0).performClick();
        Tab1Fragment local = (Tab1Fragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Tab1Fragment).findFirst().get();
        AppLauncher.waitUntil(() -> local.musicAdapter.getData().size() == 2);
        AppLauncher.frames(activity.getWindow().getDecorView(), 10);
        String screen = AppLauncher.screen(activity.getWindow().getDecorView());
        assertTrue(screen, screen.contains("Morning Song") && screen.contains("Anna") && screen.contains("Night Song"));

        local.mRecView.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppLauncher.waitUntil(() -> player.playlist.size() == 2);
        assertEquals("Night Song", player.binder.getCurrentMusic().getTitle());
    }
}
