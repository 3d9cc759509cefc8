/*
 * Copies a music database and downloaded track files from a content provider whose authority is
 * passed in, then merges them into this app's greenDAO session. The main database file is copied
 * with its optional companion files into the app's external Downloads folder and migrated to the
 * current schema. It is then read through a temporary session, and its song lists, music and join
 * rows are written into the app database with image and url prefixes rewritten. Track files are
 * copied one by one, each failure logged and skipped. TRUE is emitted even when the copy or merge
 * fails.
 */
package app.presenter;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import app.constant.Constants;
import app.database.DatabaseHelperCallback;
import app.database.MusicListRepository;
import app.music.core.presenter.SyncPresenter;
import app.util.DebugLog;
import app.util2.StringUtils;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.DaoMaster;
import com.tw.mp3.bean.greendao.DaoSession;
import com.tw.mp3.bean.greendao.JoinMusicList;
import com.tw.mp3.bean.greendao.JoinMusicListDao;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.MusicEntityDao;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.bean.greendao.SongListEntityDao;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class SyncDatabaseTask implements ObservableOnSubscribe {
    public SyncDatabaseTask(SyncPresenter presenter, String authority, String oldPrefix, String newPrefix) {
        this.presenter = presenter;
        this.authority = authority;
        this.oldPrefix = oldPrefix;
        this.newPrefix = newPrefix;
    }

    public final SyncPresenter presenter;
    public final String authority;
    public final String oldPrefix;
    public final String newPrefix;

    /**
     * Turns a string returned by the provider into the Uri to open, accepting only the content
     * scheme in any letter case; e.g. a file: value throws FileNotFoundException, which callers'
     * catch blocks treat like any other copy failure.
     */
    private static Uri providedUri(String value) throws FileNotFoundException {
        Uri uri = Uri.parse(value);
        if (!"content".equalsIgnoreCase(uri.getScheme())) {
            throw new FileNotFoundException("Unsupported uri: " + value);
        }
        return uri;
    }

    /**
     * Resolves a track's destination by appending the id as text to DOWNLOAD_DIR, with no
     * separator added, and rejects it unless its canonical path lies inside the canonical download
     * folder; an id that resolves through .. to a path outside that folder throws
     * FileNotFoundException.
     */
    private static File downloadFile(Object id) throws IOException {
        String dir = new File(Constants.DOWNLOAD_DIR).getCanonicalPath();
        File file = new File(Constants.DOWNLOAD_DIR + id);
        // Adding File.separator to the prefix means the folder itself, or a sibling whose name
        // merely starts with the folder's name, fails this test.
        if (!file.getCanonicalPath().startsWith(dir + File.separator)) {
            throw new FileNotFoundException("Invalid download name: " + id);
        }
        return file;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        MusicListRepository model = presenter.model;
        // Start time for the minimum-duration padding at the end.
        long startTime = System.currentTimeMillis();
        // One 1024-byte buffer is reused by every copy loop below; the copies run one after
        // another, never at the same time.
        byte[] buffer = new byte[1024];
        try {
            // The provider path is the authority plus .fileProvider2, a db_ segment choosing the
            // file (db_1 here, db_2 to db_4 for the companions), and this app's package name last.
            Uri uri = Uri.parse("content://" + authority + ".fileProvider2/db_1/" + BaseApp.getInstance().getPackageName());
            // The provider's getType answer is not used as a MIME type; it is parsed as the Uri of
            // the file to read, and providedUri rejects it unless it is a content Uri.
            InputStream input = BaseApp.getInstance().getContentResolver()
                    .openInputStream(providedUri(BaseApp.getInstance().getContentResolver().getType(uri)));
            // The copy is written to music.db in the app's external Downloads directory;
            // FileOutputStream truncates, so an earlier copy is replaced.
            FileOutputStream output = new FileOutputStream(BaseApp.getInstance()
                    .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/music.db");
            // Copies in chunks of up to 1024 bytes until read returns -1 at end of stream; writing
            // only the bytes read keeps a short final chunk from carrying stale buffer contents.
            while (true) {
                int read = input.read(buffer);
                if (read == -1) {
                    break;
                }
                output.write(buffer, 0, read);
            }
            input.close();
            output.flush();
            output.close();
            // The -shm, -wal and -journal companion files are optional; a failed copy is skipped.
            try {
                Uri shmUri = Uri.parse("content://" + authority + ".fileProvider2/db_2/" + BaseApp.getInstance().getPackageName());
                String type = BaseApp.getInstance().getContentResolver().getType(shmUri);
                // These two log lines record the resolved value before and after the stream opens,
                // showing which of the two steps failed.
                DebugLog.log("===tongbu=2=" + type);
                InputStream shmInput = BaseApp.getInstance().getContentResolver().openInputStream(providedUri(type));
                DebugLog.log("===tongbu=2=1=" + type);
                FileOutputStream shmOutput = new FileOutputStream(BaseApp.getInstance()
                        .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/music.db-shm");
                while (true) {
                    int read = shmInput.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    shmOutput.write(buffer, 0, read);
                }
                shmInput.close();
                shmOutput.flush();
                shmOutput.close();
            } catch (Exception ignored) {
            }
            try {
                Uri walUri = Uri.parse("content://" + authority + ".fileProvider2/db_3/" + BaseApp.getInstance().getPackageName());
                InputStream walInput = BaseApp.getInstance().getContentResolver()
                        .openInputStream(providedUri(BaseApp.getInstance().getContentResolver().getType(walUri)));
                FileOutputStream walOutput = new FileOutputStream(BaseApp.getInstance()
                        .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/music.db-wal");
                while (true) {
                    int read = walInput.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    walOutput.write(buffer, 0, read);
                }
                walInput.close();
                walOutput.flush();
                walOutput.close();
            } catch (Exception ignored) {
            }
            try {
                Uri journalUri = Uri.parse("content://" + authority + ".fileProvider2/db_4/" + BaseApp.getInstance().getPackageName());
                InputStream journalInput = BaseApp.getInstance().getContentResolver()
                        .openInputStream(providedUri(BaseApp.getInstance().getContentResolver().getType(journalUri)));
                FileOutputStream journalOutput = new FileOutputStream(BaseApp.getInstance()
                        .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/music.db-journal");
                while (true) {
                    int read = journalInput.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    journalOutput.write(buffer, 0, read);
                }
                journalInput.close();
                journalOutput.flush();
                journalOutput.close();
            } catch (Exception ignored) {
            }
            // The copy is opened directly with SQLite; the companion files sit beside it under the
            // same base name, which is where SQLite looks for its -wal, -shm and -journal files.
            SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(BaseApp.getInstance()
                    .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/music.db", null);
            // MigrationHelper brings the copied tables for the three DAO classes to the schema
            // those classes declare, so the copy can be read through the current entities; the
            // callback is built from the same repository.
            MigrationHelper.migrate(database, new DatabaseHelperCallback(model), MusicEntityDao.class, JoinMusicListDao.class,
                    SongListEntityDao.class);
            // This session only reads the copy; every write below goes to BaseApp's own
            // daoSession.
            DaoSession session = new DaoMaster(database).newSession();
            List<SongListEntity> songLists = session.getSongListEntityDao().queryBuilder().list();
            // Rewriting runs only when both prefixes are non-empty, and String.replace changes
            // every occurrence; e.g. with old a/ and new b/, a/x/a/y.jpg becomes b/x/b/y.jpg.
            if (!TextUtils.isEmpty(oldPrefix) && !TextUtils.isEmpty(newPrefix)) {
                for (SongListEntity songList : songLists) {
                    String longPic = songList.getLong_pic();
                    if (!TextUtils.isEmpty(longPic)) {
                        longPic = longPic.replace(oldPrefix, newPrefix);
                    }
                    // The setter runs even for an empty field, writing back the unchanged value.
                    songList.setLong_pic(longPic);
                    String pic = songList.getPic();
                    if (!TextUtils.isEmpty(pic)) {
                        pic = pic.replace(oldPrefix, newPrefix);
                    }
                    songList.setPic(pic);
                }
            }
            // insertOrReplaceInTx keeps the copied rows' keys, so a row with the same key in the
            // app database is overwritten and other rows are added, all in one transaction.
            BaseApp.getInstance().daoSession.getSongListEntityDao().insertOrReplaceInTx(songLists);
            // Music rows follow the same prefix rule, applied to their url and pic fields.
            List<MusicEntity> musics = session.getMusicEntityDao().queryBuilder().list();
            if (!TextUtils.isEmpty(oldPrefix) && !TextUtils.isEmpty(newPrefix)) {
                for (MusicEntity music : musics) {
                    String url = music.getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        url = url.replace(oldPrefix, newPrefix);
                    }
                    music.setUrl(url);
                    String pic = music.getPic();
                    if (!TextUtils.isEmpty(pic)) {
                        pic = pic.replace(oldPrefix, newPrefix);
                    }
                    music.setPic(pic);
                }
            }
            BaseApp.getInstance().daoSession.getMusicEntityDao().insertOrReplaceInTx(musics);
            // Join rows are copied unchanged, so they keep pointing at the list and music keys
            // merged above.
            List<JoinMusicList> joins = session.getJoinMusicListDao().queryBuilder().list();
            BaseApp.getInstance().daoSession.getJoinMusicListDao().insertOrReplaceInTx(joins);
            // Both downloaded-music queries go through the repository after the merge, with true
            // and false selecting two groups the repository defines.
            List<MusicEntity> firstDownloads = model.getDownloadedMusic(true);
            // The result of mkdirs is not checked, so a folder that cannot be made shows up as
            // per-track copy errors below.
            new File(Constants.DOWNLOAD_DIR).mkdirs();
            for (MusicEntity music : firstDownloads) {
                try {
                    // Each track's provider path uses its id in place of a db_ segment, with the
                    // package name last.
                    Uri musicUri = Uri.parse("content://" + authority + ".fileProvider2/" + music.getId() + "/"
                            + BaseApp.getInstance().getPackageName());
                    // The target is resolved and checked before any stream is opened, so a
                    // rejected id opens nothing.
                    File target = downloadFile(music.getId());
                    Uri fileUri = providedUri(BaseApp.getInstance().getContentResolver().getType(musicUri));
                    InputStream musicInput = BaseApp.getInstance().getContentResolver().openInputStream(fileUri);
                    FileOutputStream musicOutput = new FileOutputStream(target);
                    while (true) {
                        int read = musicInput.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        musicOutput.write(buffer, 0, read);
                    }
                    musicInput.close();
                    musicOutput.flush();
                    musicOutput.close();
                } catch (Exception e) {
                    // A failure affects only this track; the loop moves on to the next one.
                    DebugLog.log("===copy_download=error=" + e.getMessage());
                }
            }
            List<MusicEntity> secondDownloads = model.getDownloadedMusic(false);
            // Same per-track copy for the second group; a track present in both groups is copied
            // twice, the second copy truncating and replacing the first.
            for (MusicEntity music : secondDownloads) {
                try {
                    Uri musicUri = Uri.parse("content://" + authority + ".fileProvider2/" + music.getId() + "/"
                            + BaseApp.getInstance().getPackageName());
                    File target = downloadFile(music.getId());
                    Uri fileUri = providedUri(BaseApp.getInstance().getContentResolver().getType(musicUri));
                    InputStream musicInput = BaseApp.getInstance().getContentResolver().openInputStream(fileUri);
                    FileOutputStream musicOutput = new FileOutputStream(target);
                    while (true) {
                        int read = musicInput.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        musicOutput.write(buffer, 0, read);
                    }
                    musicInput.close();
                    musicOutput.flush();
                    musicOutput.close();
                } catch (Exception e) {
                    DebugLog.log("===copy_download=error=" + e.getMessage());
                }
            }
        } catch (Exception e) {
            // Any failure before the per-track loops, such as the main file not resolving, ends
            // the sync here with a log entry and is not rethrown.
            DebugLog.log(StringUtils.newBuilderOne("===tongbu=error=").append(e.getMessage()).toString());
            e.printStackTrace();
        }
        // Pads quick runs: under 500 ms elapsed, the thread sleeps a full 500 ms rather than the
        // remainder; e.g. a 120 ms run returns after about 620 ms.
        if (System.currentTimeMillis() - startTime < 500L) {
            try {
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // TRUE is emitted whether the sync succeeded or not, so subscribers cannot tell the
        // outcome from the value.
        emitter.onNext(Boolean.TRUE);
        emitter.onComplete();
    }
}
