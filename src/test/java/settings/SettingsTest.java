package settings;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.tw.mp3.activity.activity.FeedbackActivity;
import com.tw.mp3.activity.activity.MainActivity;
import com.tw.mp3.activity.activity.SettingActivity;
import com.tw.mp3.activity.activity.TuiguangActivity;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.DaoMaster;
import com.tw.mp3.bean.greendao.DaoSession;
import com.tw.mp3.bean.greendao.JoinMusicList;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.bean.greendao.SongListEntityDao;
import com.tw.mp3.fuwu.TestProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.constant.Constants;

import java.io.File;
import java.nio.file.Files;
import java.io.FileOutputStream;
import java.util.List;

import launcher.AppLauncher;
import stubs.server.StubServers;
import tw.free.music.downloader.mp3.download.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A user opens the settings from the home screen's settings button, and the rating popup of the second start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static StubServers servers;

    @BeforeClass
    public static void standIns() throws Exception {
        servers = StubServers.startAndPointHosts();
    }

    @AfterClass
    public static void stop() {
        servers.stop();
    }

    static SettingActivity openSettings() {
        MainActivity main = AppLauncher.start().get();
        main.findViewById(R.id.ny).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        AppLauncher.frames(settings.getWindow().getDecorView(), 5);
        return settings;
    }

    @Test
    public void clearCacheShowsTheSizeThenZeroAndLockScreenSwitchStays() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "x.bin"))) {
            out.write(new byte[300 * 1024]);
        }
        SettingActivity settings = openSettings();
        AppLauncher.waitUntil(() -> settings.mTvCacheSize.getText().length() > 0);
        String before = settings.mTvCacheSize.getText().toString();
        System.out.println("settings screen:\n" + AppLauncher.screen(settings.getWindow().getDecorView()));
        assertTrue(before, before.startsWith("300.") && before.endsWith("K"));

        settings.findViewById(R.id.setting_clear_cache).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppLauncher.waitUntil(() -> !settings.mTvCacheSize.getText().toString().equals(before));
        System.out.println("after clearing: " + settings.mTvCacheSize.getText() + " toast: " + ShadowToast.getTextOfLatestToast());
        assertEquals("0.00K", settings.mTvCacheSize.getText().toString());

        assertFalse(settings.mLockScreen.isChecked());
        settings.mLockScreen.performClick();
        assertTrue(openSettings().mLockScreen.isChecked());
    }

    @Test
    public void sleepTimerEntryOpensTheCountdown() {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.setting_sleep_timer).performClick();
        AppLauncher.frames(settings.getWindow().getDecorView(), 5);
        assertTrue(settings.countdownPopup.isShowing());
        System.out.println("sleep timer popup:\n" + AppLauncher.screen(settings.countdownPopup.getContentView()));
    }

    @Test
    public void feedbackReachesTheServerAndEmptyFeedbackIsRefused() throws Exception {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.setting_feedback).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        View send = feedback.topBar.findViewById(R.id.ze);
        send.performClick();
        assertEquals(feedback.getString(R.string.feedback_text_hint), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        feedback.mEtContent.setText("Songs stop after a minute");
        feedback.mEtEmail.setText("me@example.org");
        send.performClick();
        java.lang.reflect.Field field = servers.appServer.getClass().getDeclaredField("feedback");
        field.setAccessible(true);
        List<JsonObject> received = (List<JsonObject>) field.get(servers.appServer);
        AppLauncher.waitUntil(() -> !received.isEmpty());
        AppLauncher.waitUntil(() -> feedback.isFinishing());
        assertEquals("Songs stop after a minute", received.get(0).get("content").getAsString());
        assertEquals("me@example.org", received.get(0).get("email").getAsString());
    }

    @Test
    public void ratingOnTheSecondStartOpensTheStoreForFiveStarsOnly() {
        AppLauncher.start();
        MainActivity main = AppLauncher.start().get();
        AppLauncher.frames(main.getWindow().getDecorView(), 5);
        assertTrue(main.ratingPopup.isShowing());
        main.ratingPopup.mViewStar.setRating(4);
        main.ratingPopup.mTvSave.performClick();
        assertEquals(main.getString(R.string.thanks), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        main.ratingPopup.showPopupWindow();
        main.ratingPopup.mViewStar.setRating(5);
        main.ratingPopup.mTvSave.performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        System.out.println("store intent: " + store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().contains(main.getPackageName()));
    }

    @Test
    public void ratingFromSettingsOpensTheStoreAndIsNotAskedAgainOnTheSecondStart() {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.setting_rate).performClick();
        settings.ratingPopup.mViewStar.setRating(3);
        settings.ratingPopup.mTvSave.performClick();
        assertEquals(settings.getString(R.string.thanks), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settings).getNextStartedActivity());
        settings.findViewById(R.id.setting_rate).performClick();
        settings.ratingPopup.mViewStar.setRating(5);
        settings.ratingPopup.mTvSave.performClick();
        assertEquals("market://details?id=" + settings.getPackageName(), shadowOf(settings).getNextStartedActivity().getDataString());
        MainActivity second = AppLauncher.start().get();
        AppLauncher.frames(second.getWindow().getDecorView(), 5);
        assertTrue(second.ratingPopup == null || !second.ratingPopup.isShowing());
    }

    @Test
    public void promotionPageOpensTheStoreOrThePromotedApp() {
        // the app's server promotes an app
        JsonObject promotion = new JsonObject();
        promotion.addProperty("packagename", "com.friend.radio");
        promotion.addProperty("banner_pic", servers.baseUrl() + "/thumb/radio.png");
        servers.config().addProperty("promotion", 1);
        servers.config().add("promotion_val", promotion);
        SettingActivity settings = openSettings();
        settings.mPromotion.performClick();
        TuiguangActivity page = Robolectric.buildActivity(TuiguangActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        AppLauncher.waitUntil(() -> page.imageLoaded);
        System.out.println("promotion page shows " + promotion.get("banner_pic").getAsString());
        page.mImage.performClick();
        assertEquals("market://details?id=com.friend.radio", shadowOf(page).getNextStartedActivity().getDataString());

        // once the promoted app is installed, the tap opens it
        ComponentName radio = new ComponentName("com.friend.radio", "com.friend.radio.Main");
        shadowOf(page.getPackageManager()).addActivityIfNotPresent(radio);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(page.getPackageManager()).addIntentFilterForActivity(radio, launcher);
        page.mImage.performClick();
        assertEquals(radio, shadowOf(page).getNextStartedActivity().getComponent());
    }

    /** The app's earlier package, installed beside it: its provider names the files it hands out (database, downloads). */
    public static class OldAppProvider extends ContentProvider {
        static File dir;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            String name = uri.getPathSegments().get(0);
            File file = new File(dir, name.equals("db_1") ? "music.db" : name);
            return file.exists() ? "content://com.old.music.files/" + file.getName() : null;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void aNewerAppAskingForASongIsHandedTheFileInTheMusicFolder() {
        Robolectric.setupContentProvider(TestProvider.class, "tw.free.music.downloader.mp3.download.fileProvider2");
        String handed = RuntimeEnvironment.getApplication().getContentResolver().getType(
                Uri.parse("content://tw.free.music.downloader.mp3.download.fileProvider2/song1/com.new.music"));
        assertTrue(handed, handed.endsWith("/Music/.iMusic/song1"));
    }

    @Test
    public void firstStartCopiesTheEarlierAppsDatabaseAndDownloads() throws Exception {
        java.util.concurrent.CountDownLatch oldAppAnswers = new java.util.concurrent.CountDownLatch(1);
        OldAppProvider.dir = Files.createTempDirectory("old-app").toFile();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(new File(OldAppProvider.dir, "music.db"), null);
        DaoMaster.createAllTables(new org.greenrobot.greendao.database.StandardDatabase(old), false);
        DaoSession oldSession = new DaoMaster(old).newSession();
        SongListEntity list = new SongListEntity();
        list.setName("Road trip");
        list.setPic("http://old.example/pics/road.png");
        oldSession.getSongListEntityDao().insert(list);
        MusicEntity song = new MusicEntity();
        song.setId("old1");
        song.setTitle("Old Song");
        song.setUrl("http://old.example/audio/old1.mp3");
        song.setIsDownloadSuccess(true);
        long songKey = oldSession.getMusicEntityDao().insert(song);
        oldSession.getJoinMusicListDao().insert(new JoinMusicList(null, Constants.TYPE_ONLINE, songKey, 0));
        old.close();
        byte[] audio = {1, 2, 3, 4, 5};
        Files.write(new File(OldAppProvider.dir, "old1").toPath(), audio);

        Robolectric.setupContentProvider(OldAppProvider.class, "com.old.music.fileProvider2");
        for (File file : OldAppProvider.dir.listFiles()) {
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                    Uri.parse("content://com.old.music.files/" + file.getName()), () -> {
                        try {
                            oldAppAnswers.await();
                            return new java.io.FileInputStream(file);
                        } catch (java.io.IOException | InterruptedException e) {
                            throw new IllegalStateException(e);
                        }
                    });
        }
        PackageInfo oldApp = new PackageInfo();
        oldApp.packageName = "com.old.music";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(oldApp);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        servers.config().addProperty("source_pk", "com.old.music");
        servers.config().addProperty("old_domain", "http://old.example");
        servers.config().addProperty("new_domain", "http://new.example");

        MainActivity main = AppLauncher.start().get();
        AppLauncher.frames(main.getWindow().getDecorView(), 2);
        assertTrue(main.syncPopup.isShowing());
        System.out.println("sync popup:\n" + AppLauncher.screen(main.syncPopup.getContentView()));
        // the earlier app hands out its files once the popup is up (a slow start here would otherwise outrun the copy)
        oldAppAnswers.countDown();
        File copied = new File(Constants.DOWNLOAD_DIR + "old1");
        // the popup closes when the copy is done (drawn frame by frame while waiting)
        AppLauncher.waitUntil(() -> {
            AppLauncher.frames(main.getWindow().getDecorView(), 1);
            return !main.syncPopup.isShowing();
        });
        assertArrayEquals(audio, Files.readAllBytes(copied.toPath()));
        SongListEntity synced = BaseApp.getInstance().daoSession.getSongListEntityDao().queryBuilder()
                .where(SongListEntityDao.Properties.Name.eq("Road trip")).unique();
        assertEquals("http://new.example/pics/road.png", synced.getPic());
        assertEquals("http://new.example/audio/old1.mp3", BaseApp.getInstance().daoSession.getMusicEntityDao().load(songKey).getUrl());
    }
}
