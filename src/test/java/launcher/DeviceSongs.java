package launcher;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore.Audio.Media;

import java.util.ArrayList;
import java.util.List;

/** The device's audio as MediaStore serves it (the host's part under Robolectric). */
public class DeviceSongs extends ContentProvider {
    public static final List<Object[]> rows = new ArrayList<>();
    static final String[] COLS = {Media._ID, Media.TITLE, Media.ARTIST, Media.ALBUM, Media.ALBUM_ID, Media.DATA,
            Media.DISPLAY_NAME, Media.SIZE, Media.DURATION, Media.IS_MUSIC};

    public static void add(String title, String artist, long id) {
        rows.add(new Object[]{id, title, artist, "Album", 1L, "/sdcard/Music/" + title + ".mp3", title + ".mp3", 1000L, 185000L, 1});
    }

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
