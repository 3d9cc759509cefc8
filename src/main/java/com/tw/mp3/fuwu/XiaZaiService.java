/*
 * Runs music downloads in a bound Android service. Clients call DownloadBinder over AIDL, and
 * addDownloadTask reserves the song id in downloadTasks with a null value. It then either builds
 * an okdownload task at once or asks SongUrlPresenter to resolve a URL. The presenter answers
 * through onMusicDownloaded on success or onMusicPlayed to fall back to another source.
 * downloadCallback turns okdownload events into retries, database updates and broadcasts to
 * registered IDownloadListener callbacks. A foreground notification posted in onStartCommand stays
 * until stopForegroundIfIdle finds downloadTasks empty.
 */
package com.tw.mp3.fuwu;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.tw.mp3.IDownloadAidlInterface;
import com.tw.mp3.IDownloadListener;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.base.RxIntentService;
import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.greendao.MusicEntity;

import app.view.MusicItemView;
import app.playback.control.XiaZaiObserver;
import app.playback.control.DownloadRecordUpdater;
import app.playback.control.EntityDeleter;
import app.playback.control.DownloadProgressListener;
import app.util.DebugLog;
import app.util.SchedulersTransformer;
import app.util.SharedPrefsUtils;
import app.presenter.SongUrlPresenter;
import app.cache.util.AppUtils;
import app.inject.component.DaggerDownloadComponent;
import app.inject.component.DownloadComponent;
import app.database.MusicListRepository;
import app.constant.Constants;
import app.rx.lifecycle.EventBoundObservable;
import analytics.AdManager;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import tw.free.music.downloader.mp3.download.R;

/**
 * Acts as the view for SongUrlPresenter, which is attached in onCreate and detached in onDestroy,
 * so URL resolution results arrive through the MusicItemView callbacks below.
 */
public class XiaZaiService extends RxIntentService implements MusicItemView {
    @Inject
    public MusicListRepository musicRepository;
    /**
     * Obtained in onCreate and fetched again in onStartCommand if still null; used for the
     * download channel and for notification id 2.
     */
    public NotificationManager notificationManager;

    public XiaZaiService() {
    }


    /**
     * Holds callbacks from client processes; every beginBroadcast must be matched by
     * finishBroadcast, which the broadcast loops below do in finally blocks.
     */
    public RemoteCallbackList<IDownloadListener> listeners = new RemoteCallbackList<>();
    /**
     * Keyed by song id, and a present key means the song is busy. A null value means its URL is
     * still being resolved; a DownloadTask means okdownload is running it. The map drives
     * deduplication, isDownloading and the idle check.
     */
    public Map<String, DownloadTask> downloadTasks = new HashMap<>();
    @Inject
    public SongUrlPresenter downloadManager;
    public DownloadComponent appComponent;
    public static final int DEFAULT_FLAG;


    /**
     * Receives okdownload events for every task this service enqueues; each retry passes this same
     * listener back to enqueue.
     */
    public final DownloadProgressListener downloadCallback = new DownloadProgressListener(new DownloadProgressListener.ProgressCallback() {
        @Override
        public void onError(DownloadTask task, String taskId, String error) {
            // These two transport errors re-enqueue the same task each time they occur, leaving
            // its downloadTasks entry untouched.
            if (error != null && error.contains("Failure in SSL library")) {
                task.enqueue(downloadCallback);
                return;
            }
            if (error != null && error.contains("unexpected end of stream")) {
                task.enqueue(downloadCallback);
                return;
            }
            // Other errors get one retry: the first failure removes the key and re-enqueues, so a
            // second failure finds no key and takes the failure branch. During that retry
            // isDownloading already returns false.
            if (downloadTasks.containsKey(taskId)) {
                downloadTasks.remove(taskId);
                task.enqueue(downloadCallback);
                DebugLog.log(error + "===下载失败==1=" + taskId);
            } else {
                // Failure path: clears the entity's start flag and reports the id through
                // onStarted, the same call notifyDownloadFailed uses.
                stopForegroundIfIdle();
                DebugLog.log(error + "===下载失败==2=" + taskId);
                MusicEntity entity = (MusicEntity) task.getTag();
                entity.setStartDownload(false);
                int N = listeners.beginBroadcast();
                // The try wraps the whole loop, so a RemoteException from one listener skips the
                // remaining ones.
                try {
                    for (int i = 0; i < N; i++) {
                        listeners.getBroadcastItem(i).onStarted(taskId);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                } finally {
                    listeners.finishBroadcast();
                }
            }
        }

        @Override
        public void onProgress(String taskId, int percent, String url) {
            broadcastProgress(taskId, percent, url);
        }

        @Override
        public void onCompleted(DownloadTask task, String taskId) {
            // Removing the key first lets stopForegroundIfIdle below see the map empty when this
            // was the last download.
            if (downloadTasks.containsKey(taskId)) {
                downloadTasks.remove(taskId);
            }
            // Records the finished download; the false variant was written when the task was
            // queued.
            saveMusicInfo((MusicEntity) task.getTag(), true);

            stopForegroundIfIdle();
            int N = listeners.beginBroadcast();
            try {
                for (int i = 0; i < N; i++) {
                    listeners.getBroadcastItem(i).onFinished(taskId);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            } finally {
                listeners.finishBroadcast();
            }
        }
    });
    /**
     * Set in onMusicPlayed and read in onMusicDownloaded to time URL resolution.
     */
    public long startTime;


    /**
     * Sends progress through each listener's onError method. addDownloadTask calls this with 0 and
     * an empty URL to announce a newly queued song.
     */
    public final void broadcastProgress(String taskId, int percent, String url) {

        // gets the broadcast item count.
        int N = listeners.beginBroadcast();
        try {
            for (int i = 0; i < N; i++) {
                listeners.getBroadcastItem(i).onError(taskId, percent, url);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            listeners.finishBroadcast();
        }
    }

    /**
     * Acts only once no id remains in downloadTasks. On API 26 and 27 it also cancels notification
     * 2 explicitly before stopForeground(true) removes the foreground notification.
     */
    public final void stopForegroundIfIdle() {
        if (downloadTasks.isEmpty()) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                if (notificationManager != null) {
                    notificationManager.cancel(2);
                }
            }
            stopForeground(true);

        }
    }


    /**
     * Success callback from the presenter. The elapsed time is logged in tenths of a second, so
     * 2350 ms becomes "23". Codes 0, 1, 2 and 4 each log under their own method name, and other
     * codes log nothing; the download starts in every case.
     */
    @Override
    public void onMusicDownloaded(MusicEntity item, String url, int ytccCount) {
        long xhsj = System.currentTimeMillis() - startTime;
        if (ytccCount == 2) {
            AppUtils.logEventWithParam("获取URL时长", "YT5S方式", String.valueOf(xhsj / 100));
        } else if (ytccCount == 0) {
            AppUtils.logEventWithParam("获取URL时长", "YTCC方式", String.valueOf(xhsj / 100));
        } else if (ytccCount == 4) {
            AppUtils.logEventWithParam("获取URL时长", "MP3NOW方式", String.valueOf(xhsj / 100));
        } else if (ytccCount == 1) {
            AppUtils.logEventWithParam("获取URL时长", "H5方式", String.valueOf(xhsj / 100));
        }


        startDownloadTask(item);

    }


    @Override
    public void showToast(String e) {

    }

    /**
     * Builds a task only while the id holds its null placeholder. If the song was cancelled during
     * URL resolution the key is gone and the resolved URL is ignored, and a repeated call after
     * the task exists does nothing.
     */
    public final void startDownloadTask(MusicEntity entity) {
        DebugLog.log("===download=url==" + entity.getUrl());
        if (downloadTasks.containsKey(entity.getId()) && downloadTasks.get(entity.getId()) == null) {
            // Saves into MUSIC_DIR_PATH under the song id, using one connection and UI-thread
            // callbacks. It downloads again even if a finished file exists, with progress
            // callbacks at least 20 ms apart.
            DownloadTask downloadTask = new DownloadTask.Builder(entity.getUrl(), Constants.MUSIC_DIR_PATH, entity.getId()).setConnectionCount(1).setAutoCallbackToUIThread(true).setPassIfAlreadyCompleted(false).setMinIntervalMillisCallbackProcess(20).build();
            downloadTask.setTag(entity);
            downloadTask.enqueue(downloadCallback);
            // Replaces the null placeholder, so from here cancelTask can cancel the running task.
            downloadTasks.put(entity.getId(), downloadTask);
        }
    }

    /**
     * Ignores ids already in downloadTasks. Otherwise it starts this service, which makes
     * onStartCommand post the foreground notification that startForegroundService requires on API
     * 26 and above.
     */
    public final void addDownloadTask(MusicEntity item) {

        if (downloadTasks.containsKey(item.getId())) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, XiaZaiService.class));
        } else {
            startService(new Intent(this, XiaZaiService.class));
        }

        // The placeholder marks the song busy before any network work, so a second download call
        // for it returns at the check above.
        saveMusicInfo(item, false);
        downloadTasks.put(item.getId(), null);
        broadcastProgress(item.getId(), 0, "");

        int ytccCount = (int) (Math.random() * 2);
        // Without a network the placeholder is removed again through notifyDownloadFailed.
        if (!AppUtils.isNetworkAvailable()) {
            AppUtils.showToast(getString(R.string.network_err));
            notifyDownloadFailed(item);
            return;
        }

        // Downloads directly when the item is not an MV and its picture is not an i.ytimg.com
        // thumbnail. Otherwise the remote flag url_type_h5 picks H5 or ytcc as the first URL
        // source.
        if (item.getIs_mv() != 1 && !(!TextUtils.isEmpty(item.getPic()) && item.getPic().contains("i.ytimg.com"))) {
            startDownloadTask(item);
        } else {
            if (AppUtils.isRemoteFlagOn("url_type_h5")) {
                downloadManager.loadFromH5(false, item);
            } else {
                downloadManager.loadFromYtcc(false, item);
            }
        }
    }

    /**
     * Reports a song that could not start: clears its flag, removes its key, drops the foreground
     * state when idle and calls onStarted for the id on each listener.
     */
    public final void notifyDownloadFailed(MusicEntity item) {
        item.setStartDownload(false);
        if (downloadTasks.containsKey(item.getId())) {
            downloadTasks.remove(item.getId());
        }
        stopForegroundIfIdle();
        int n = listeners.beginBroadcast();
        if (n == 0) {
            return;
        }
        try {
            for (int i = 0; i < n; i++) {
                listeners.getBroadcastItem(i).onStarted(item.getId());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            listeners.finishBroadcast();
        }
    }

    /**
     * Local music is skipped. For other songs DownloadRecordUpdater runs inside map on the
     * schedulers applied by SchedulersTransformer, and the result only reaches BaseObserver.
     */
    public final void saveMusicInfo(MusicEntity entity, boolean isSuccess) {
        if (entity.getIsLocalMusic()) {
            return;
        }
        Observable.just(entity)
                .map(new DownloadRecordUpdater(this, entity, isSuccess))
                .compose(SchedulersTransformer.INSTANCE)
                .subscribe(new BaseObserver<String>(null) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                    }
                });
    }

    /**
     * A single binder instance is returned by every onBind.
     */
    public final DownloadBinder binder = new DownloadBinder();

    /**
     * The service's binder; IDownloadAidlInterface.Stub dispatches remote calls to it.
     */
    public class DownloadBinder extends IDownloadAidlInterface.Stub {
        public final XiaZaiService service = XiaZaiService.this;


        @Override
        public void download(MusicEntity item) throws RemoteException {
            addDownloadTask(item);
            AdManager.logFirebaseEvent("下载", "下载一次");
            if (SharedPrefsUtils.getInt(XiaZaiService.this, "DOWNLOAD_COUNT", 15) == 0) {
                AdManager.logFirebaseEvent("下载", "下载次数用完");
                if (!AdManager.sdk.canShowRewarded("reward", true)) {
                    AdManager.sdk.loadRewarded("reward");
                }
            }
        }

        @Override
        public void unregisterListener(IDownloadListener cb) throws RemoteException {
            listeners.unregister(cb);
        }


        @Override
        public void cancelAll() throws RemoteException {
            disposeSafely();
        }

        @Override
        public void registerListener(IDownloadListener cb) throws RemoteException {
            listeners.register(cb);
        }

        /**
         * Stops and forgets the task but keeps the stored record, unlike cancelDownload.
         */
        @Override
        public void pauseDownload(MusicEntity item) throws RemoteException {
            cancelTask(XiaZaiService.this, item, false);

        }

        /**
         * Also true while the URL is still being resolved, because the key exists with a null
         * value.
         */
        @Override
        public boolean isDownloading(MusicEntity item) throws RemoteException {

            return downloadTasks.containsKey(item.getId());

        }

        /**
         * Each item passes through addDownloadTask, so ids already queued are skipped.
         */
        @Override
        public void downloadAll(List<MusicEntity> items) throws RemoteException {
            disposeSafely();
            for (MusicEntity itemEntity : items) {
                addDownloadTask(itemEntity);
            }
        }

        @Override
        public void cancelDownload(MusicEntity item) throws RemoteException {
            cancelTask(XiaZaiService.this, item, true);
        }


    }


    private void disposeSafely() {

    }


    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Static, with the service passed in. A null entity is ignored. A null map value means no
     * okdownload task exists yet, so only the key is removed; startDownloadTask then drops the URL
     * when it arrives.
     */
    public static void cancelTask(XiaZaiService xiaZaiService, MusicEntity entity, boolean isCancel) {
        if (entity != null) {
            entity.setStartDownload(false);
            if (xiaZaiService.downloadTasks.containsKey(entity.getId())) {

                if (xiaZaiService.downloadTasks.get(entity.getId()) != null) {
                    xiaZaiService.downloadTasks.get(entity.getId()).cancel();
                }
                xiaZaiService.downloadTasks.remove(entity.getId());
            }
            xiaZaiService.stopForegroundIfIdle();
            if (isCancel) {
                // On full cancel, EntityDeleter removes the song's record on the transformer's
                // schedulers.
                Observable.just(entity).map(new EntityDeleter(xiaZaiService, entity))
                        .compose(SchedulersTransformer.INSTANCE).subscribe(new XiaZaiObserver(xiaZaiService, null));
            }

        }
    }

    /**
     * Streams bound here end when lifecycleSubject emits DESTROY.
     */
    @Override
    public <V> EventBoundObservable<V> bindToLifecycle() {
        return AppUtils.bindUntilEvent(lifecycleSubject, ActivityEvent.DESTROY);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Injection must run before attachView, because downloadManager is an injected field.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Handler handler = new Handler();


        //初始化注入
        appComponent = DaggerDownloadComponent.builder()
                .appComponent(BaseApp.getInstance().appComponent)
                .build();
        appComponent.inject(this);
        downloadManager.attachView(this);


        // okdownload's dispatcher is static, so this limit of 5 parallel tasks applies to all
        // tasks in the process.
        DownloadDispatcher.setMaxParallelRunningCount(5);


    }


    /**
     * Detaching keeps the presenter from calling back into a destroyed service.
     */
    @Override
    public void onDestroy() {
        DebugLog.log("===xiazaides==");
        if (downloadManager != null) {
            downloadManager.detachView();
        }

        super.onDestroy();
    }

    @Override
    public void handleIntent(Intent intent) {
        // Blocks the calling thread for 60 seconds for each handled intent.
        SystemClock.sleep(60 * 1000);


    }

    /**
     * Each start re-posts notification 2 and calls startForeground. The channel is created only if
     * missing, so on API 26 and above its settings apply only on first creation.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        DebugLog.log("====xiazai=ser=" + toString());

        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel("mu1sic7.music_notification.channel_for_download") == null) {

                NotificationChannel nc = new NotificationChannel("mu1sic7.music_notification.channel_for_download",
                        "FM_MUSIC", NotificationManager.IMPORTANCE_DEFAULT);

                nc.setShowBadge(false);
                nc.enableLights(false);
                nc.enableVibration(false);

                nc.setVibrationPattern(new long[]{0});
                nc.setSound(null, null);
                notificationManager.createNotificationChannel(nc);
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "mu1sic7.music_notification.channel_for_download");
        builder.setSmallIcon(R.drawable.kd);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        builder.setShowWhen(false);
        builder.setContentTitle(getString(R.string.download_ing));
// 禁止用户点击删除按钮
        builder.setAutoCancel(false);
        // 禁止滑动删除
        builder.setOngoing(true);
        builder.setDefaults(8);
        long[] pattern = {0};
        builder.setVibrate(pattern);
        builder.setSound(null);


        builder.setCategory("transport");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setPriority(3);
        } else {
            builder.setPriority(0);
        }
        Notification notification = builder.build();
        // Uses the same id 2 as startForeground and the cancel in stopForegroundIfIdle.
        notificationManager.notify(2, notification);

        startForeground(2, notification);

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void showLoading() {

    }

    /**
     * Failure callback that walks a fallback chain and restarts the timer for the next source.
     * With url_type_h5 on: H5 fails (1) → ytcc, ytcc fails (0) → MP3Now, MP3Now fails (4) →
     * notifyDownloadFailed. With it off: ytcc → H5 → MP3Now → failure.
     */
    @Override
    public void onMusicPlayed(MusicEntity entity, int ytccCount) {
        //ytccCount   0:ytcc  1：h5  2：yt5s 4:MP3NOW
        startTime = System.currentTimeMillis();

        if (ytccCount == 4) {
            AppUtils.logEventWithParam("获取URL时长", "MP3NOW方式", "失败");
            notifyDownloadFailed(entity);
        } else if (ytccCount == 1) {
            if (AppUtils.isRemoteFlagOn("url_type_h5")) {
                downloadManager.loadFromYtcc(false, entity);
                AppUtils.logEventWithParam("获取URL时长", "H5方式", "第一级失败");
            } else {
                downloadManager.loadFromMp3Now(false, entity);
                AppUtils.logEventWithParam("获取URL时长", "H5方式", "第二级失败");
            }
        } else if (ytccCount == 0) {

            if (AppUtils.isRemoteFlagOn("url_type_h5")) {
                downloadManager.loadFromMp3Now(false, entity);
                AppUtils.logEventWithParam("获取URL时长", "YTCC方式", "第二级失败");
            } else {
                downloadManager.loadFromH5(false, entity);
                AppUtils.logEventWithParam("获取URL时长", "YTCC方式", "第一级失败");
            }

        }
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
