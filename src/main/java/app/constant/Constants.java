package app.constant;

import android.os.Environment;

/**
 * Fixed values shared across the app: the ids of the built-in song lists and the download folder.
 */
public final class Constants {

    // Ids (SongListEntity._id / JoinMusicList.LId) of the built-in song lists.
    public static final Long TYPE_LOCAL = 1L;
    public static final Long TYPE_FAVORITE = 2L;
    public static final Long TYPE_HISTORY = 3L;
    public static final Long TYPE_DOWNLOAD = 4L;
    public static final Long TYPE_ONLINE = 5L;

    // The two lists a played track is counted in (see PlayCountUpdater): read together as the
    // play history.
    public static final Long MUSIC_QUERY_TYPE = TYPE_HISTORY;
    public static final Long MUSIC_QUERY_ORDER = TYPE_DOWNLOAD;

    // Downloaded tracks are stored here, each file named by its entity id.
    public static final String MUSIC_DIR_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.musicjp/download";
    /**
     * MUSIC_DIR_PATH is computed once, when Constants first loads. DOWNLOAD_DIR ends in a slash so
     * a name can be appended directly, as in DOWNLOAD_DIR + id.
     */
    public static final String DOWNLOAD_DIR = MUSIC_DIR_PATH + "/";

    private Constants() {
    }
}
