package com.tw.mp3.fuwu;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.provider.Settings;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.tw.mp3.IMusicListener;
import com.tw.mp3.IMyAidlInterface;
import com.tw.mp3.activity.activity.MPlayActivity;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.base.RxService;
import com.tw.mp3.bean.greendao.MusicEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.cache.util.AppUtils;
import app.constant.Constants;
import app.inject.component.AppComponent;
import app.media.ImageTarget;
import app.playback.control.AudioFocusListener;
import app.playback.control.MediaButtonHandler;
import app.playback.control.PlaybackMetadataProvider;
import app.playback.control.PlayerServiceListener;
import app.presenter.SongUrlPresenter;
import app.rx.lifecycle.EventBoundObservable;
import app.util.DebugLog;
import app.view.MusicItemView;

import tw.free.music.downloader.mp3.download.R;

/**
 * Plays the queue through ExoPlayer, with a media session (headset buttons, metadata) and a media
 * notification. Screens bind to it and talk to PlayerServiceBinder; they hear about changes
 * through the IMusicListener they register. Online songs (music videos, ytimg covers) get their
 * audio url from SongUrlPresenter before they are prepared; a failed converter hands over to the
 * next one, as in XiaZaiService.
 */
public class PlayerService extends RxService implements MusicItemView {
    public static final int UNUSED_INDEX = -1;
    public static final int NOTIFICATION_ID = 1;
    public static final String CHANNEL_ID = "mu1sic7.music_notification.channel_for_play";
    public static final String ACTION_PREVIOUS = "com.tw.mp3.fuwu.PlayerService.PREVIOUS";
    public static final String ACTION_PLAY_PAUSE = "com.tw.mp3.fuwu.PlayerService.PLAY_PAUSE";
    public static final String ACTION_NEXT = "com.tw.mp3.fuwu.PlayerService.NEXT";
    /** Play modes: 0 loops the list, 1 repeats one song, 2 shuffles. */
    public static final int MODE_LIST = 0;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_SHUFFLE = 2;

    public ExoPlayer player;
    public MediaSessionCompat mediaSession;
    public MediaSessionConnector sessionConnector;
    public NotificationManager notificationManager;
    public AudioManager audioManager;
    public AudioFocusRequest focusRequest;
    public AudioFocusListener focusListener;
    public AppComponent musicComponent;
    public SongUrlPresenter urlPresenter;
    public CoverSaver serviceHelper;
    public Bitmap largeIcon;

    /** The queue, in the player's order; the MusicEntity is also each MediaItem's tag. */
    public final List<MusicEntity> playlist = new ArrayList<>();
    public MusicEntity currentEntity;
    /** Set by a play request so the next item transition starts playback. */
    public boolean pendingStart;
    public int repeatMode = MODE_LIST;
    /** Songs put after the current one by playNext(MusicEntity) and not reached yet. */
    public int queuedAfterCount;
    public final Set<MusicEntity> queuedAfter = new HashSet<>();
    /** Which converter gave an online song its url (see SongUrlPresenter). */
    public final Map<MusicEntity, Integer> sourceIndexByEntity = new HashMap<>();
    /** Ids of online songs whose url was resolved while this service runs. */
    public final Set<String> resolvedIds = new HashSet<>();
    public boolean foreground;

    /** Sleep timer: seconds left, 0 when off. */
    public long countdownSeconds;

    public final RemoteCallbackList<IMusicListener> listeners = new RemoteCallbackList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            notifyProgress(true);
        }
    };
    public final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (countdownSeconds <= 0) {
                return;
            }
            countdownSeconds--;
            broadcastTime(countdownSeconds);
            if (countdownSeconds == 0) {
                pausePlayback();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public final PlayerServiceBinder binder = new PlayerServiceBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        focusListener = new AudioFocusListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setOnAudioFocusChangeListener(focusListener)
                    .build();
        }
        serviceHelper = new CoverSaver();

        musicComponent = BaseApp.getInstance().appComponent;
        urlPresenter = new SongUrlPresenter(musicComponent.musicListRepository(), musicComponent.musicRequests());
        urlPresenter.attachView(this);

        player = new ExoPlayer.Builder(this).build();
        player.setHandleAudioBecomingNoisy(true);
        player.addListener(new PlayerServiceListener(this));
        player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                broadcastPlayState(isPlaying);
                updateMediaNotification();
                handler.removeCallbacks(progressTask);
                if (isPlaying) {
                    handler.post(progressTask);
                }
            }
        });

        mediaSession = new MediaSessionCompat(this, "PlayerService");
        mediaSession.setActive(true);
        sessionConnector = new MediaSessionConnector(mediaSession);
        sessionConnector.setPlayer(player);
        sessionConnector.setMediaMetadataProvider(new PlaybackMetadataProvider(this));
        sessionConnector.setMediaButtonEventHandler(new MediaButtonHandler(this));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case ACTION_PREVIOUS:
                    playPrevious();
                    break;
                case ACTION_PLAY_PAUSE:
                    if (player.getPlayWhenReady()) {
                        pausePlayback();
                    } else {
                        startPlayback();
                    }
                    break;
                case ACTION_NEXT:
                    playNext();
                    break;
                default:
                    break;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        urlPresenter.detachView();
        abandonFocus();
        sessionConnector.setPlayer(null);
        mediaSession.setActive(false);
        mediaSession.release();
        player.release();
        listeners.kill();
        stopForeground(true);
        super.onDestroy();
    }

    //************************************************************************//
    //                          playback
    //************************************************************************//

    public final void requestFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.requestAudioFocus(focusRequest);
        } else {
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    public final void abandonFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (focusRequest != null) {
                audioManager.abandonAudioFocusRequest(focusRequest);
            }
        } else {
            audioManager.abandonAudioFocus(focusListener);
        }
    }

    /**
     * Plays the current song. A song still waiting for its url starts once the url is there.
     */
    public void startPlayback() {
        if (player.getMediaItemCount() == 0) {
            return;
        }
        requestFocus();
        player.setPlayWhenReady(true);
        if (currentEntity != null && !needsUrl(currentEntity) && player.getPlaybackState() == Player.STATE_IDLE) {
            player.prepare();
        }
    }

    public void pausePlayback() {
        player.setPlayWhenReady(false);
    }

    /**
     * Next song; after the last one the list starts over.
     */
    public void playNext() {
        int count = player.getMediaItemCount();
        if (count == 0) {
            return;
        }
        int next = player.getNextMediaItemIndex();
        if (next == com.google.android.exoplayer2.C.INDEX_UNSET) {
            next = repeatMode == MODE_SHUFFLE
                    ? player.getCurrentTimeline().getFirstWindowIndex(true) : 0;
        }
        playIndex(next);
    }

    /**
     * Previous song; before the first one it goes to the last.
     */
    public void playPrevious() {
        int count = player.getMediaItemCount();
        if (count == 0) {
            return;
        }
        int previous = player.getPreviousMediaItemIndex();
        if (previous == com.google.android.exoplayer2.C.INDEX_UNSET) {
            previous = repeatMode == MODE_SHUFFLE
                    ? player.getCurrentTimeline().getLastWindowIndex(true) : count - 1;
        }
        playIndex(previous);
    }

    public final void playIndex(int index) {
        if (index < 0 || index >= player.getMediaItemCount()) {
            return;
        }
        if (index == player.getCurrentMediaItemIndex()) {
            player.seekTo(index, 0);
            startPlayback();
            return;
        }
        pendingStart = true;
        player.seekTo(index, 0);
        if (pendingStart) {
            pendingStart = false;
            startPlayback();
        }
    }

    /**
     * Replaces the queue and plays from index.
     */
    public MusicEntity playList(List<MusicEntity> list, int index) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        int start = Math.max(0, Math.min(index, list.size() - 1));
        if (playsInFloat(list.get(start))) {
            pausePlayback();
            FloatStateManager.getInstance(this).playVideos(list, start);
            return list.get(start);
        }
        playlist.clear();
        playlist.addAll(list);
        queuedAfter.clear();
        queuedAfterCount = 0;
        List<MediaItem> items = new ArrayList<>();
        for (MusicEntity entity : playlist) {
            items.add(buildItem(entity));
        }
        pendingStart = true;
        player.setMediaItems(items, start, 0);
        if (pendingStart) {
            // No item transition came (the same item as before), so it is started here.
            pendingStart = false;
            startPlayback();
        }
        return playlist.get(start);
    }

    /**
     * Plays one song: the queued copy when the queue has it (same id), otherwise it is put after
     * the current song first.
     */
    public void playMusic(MusicEntity entity) {
        if (entity == null) {
            return;
        }
        if (playsInFloat(entity)) {
            pausePlayback();
            FloatStateManager.getInstance(this).playVideos(java.util.Collections.singletonList(entity), 0);
            return;
        }
        int index = indexOf(entity);
        if (index < 0) {
            index = player.getMediaItemCount() == 0 ? 0 : player.getCurrentMediaItemIndex() + 1;
            playlist.add(index, entity);
            player.addMediaItem(index, buildItem(entity));
        }
        playIndex(index);
    }

    /**
     * A video (a catalog video, is_mv 1, or one of the app's own videos, is_mv 3) plays in the
     * floating YouTube player once the app may draw over other apps: the permission the video
     * lists ask for before they hand a video here. Otherwise it plays as audio.
     */
    public final boolean playsInFloat(MusicEntity entity) {
        return (entity.getIs_mv() == 1 || entity.getIs_mv() == 3)
                && Build.VERSION.SDK_INT >= 23 && Settings.canDrawOverlays(this);
    }

    public void enqueue(MusicEntity entity) {
        if (entity == null || indexOf(entity) >= 0) {
            return;
        }
        playlist.add(entity);
        player.addMediaItem(buildItem(entity));
    }

    /**
     * Puts a song right after the current one (moving it there when already queued).
     */
    public void playAfterCurrent(MusicEntity entity) {
        if (entity == null) {
            return;
        }
        int existing = indexOf(entity);
        if (existing >= 0 && existing == player.getCurrentMediaItemIndex()) {
            return;
        }
        if (existing >= 0) {
            removeAt(existing);
        }
        int index = player.getMediaItemCount() == 0 ? 0 : player.getCurrentMediaItemIndex() + 1;
        playlist.add(index, entity);
        player.addMediaItem(index, buildItem(entity));
        queuedAfter.add(entity);
        queuedAfterCount = queuedAfter.size();
    }

    public void removeAt(int index) {
        if (index < 0 || index >= playlist.size()) {
            return;
        }
        MusicEntity removed = playlist.remove(index);
        if (queuedAfter.remove(removed)) {
            queuedAfterCount = queuedAfter.size();
        }
        player.removeMediaItem(index);
    }

    public void moveItem(int from, int to) {
        if (from < 0 || from >= playlist.size() || to < 0 || to >= playlist.size() || from == to) {
            return;
        }
        playlist.add(to, playlist.remove(from));
        player.moveMediaItem(from, to);
    }

    /**
     * Index of the queued song with the entity's id (or the entity itself), -1 if not queued.
     */
    public final int indexOf(MusicEntity entity) {
        for (int i = 0; i < playlist.size(); i++) {
            MusicEntity queued = playlist.get(i);
            if (queued == entity || (queued.getId() != null && TextUtils.equals(queued.getId(), entity.getId()))) {
                return i;
            }
        }
        return -1;
    }

    public void setPlayMode(int mode) {
        repeatMode = mode;
        player.setRepeatMode(mode == MODE_SINGLE ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        player.setShuffleModeEnabled(mode == MODE_SHUFFLE);
        int n = listeners.beginBroadcast();
        try {
            for (int i = 0; i < n; i++) {
                listeners.getBroadcastItem(i).onModeChanged(mode);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            listeners.finishBroadcast();
        }
    }

    /**
     * Starts (seconds > 0) or stops (0) the sleep timer; playback pauses when it runs out.
     */
    public void startCountdown(long seconds) {
        handler.removeCallbacks(countdownTask);
        countdownSeconds = Math.max(0, seconds);
        broadcastTime(countdownSeconds);
        if (countdownSeconds > 0) {
            handler.postDelayed(countdownTask, 1000);
        }
    }

    //************************************************************************//
    //                          online songs
    //************************************************************************//

    /**
     * An online song (music video or ytimg cover, not local) needs its url resolved once per run
     * of the service, and again for a copy of it that lacks the url; a downloaded song plays its
     * file; other songs play their stored url or path.
     */
    public final boolean needsUrl(MusicEntity entity) {
        if (entity.getIsLocalMusic() || entity.getIsDownloadSuccess()) {
            return false;
        }
        boolean online = entity.getIs_mv() == 1 || (!TextUtils.isEmpty(entity.getPic()) && entity.getPic().contains("i.ytimg.com"));
        if (online) {
            return !resolvedIds.contains(entity.getId()) || TextUtils.isEmpty(entity.getUrl());
        }
        return TextUtils.isEmpty(entity.getUrl()) && TextUtils.isEmpty(entity.getPath());
    }

    public final MediaItem buildItem(MusicEntity entity) {
        String uri = "";
        if (entity.getIsDownloadSuccess()) {
            uri = new File(Constants.MUSIC_DIR_PATH, entity.getId()).getPath();
        } else if (!needsUrl(entity)) {
            uri = !TextUtils.isEmpty(entity.getUrl()) ? entity.getUrl() : entity.getPath();
        }
        return new MediaItem.Builder()
                .setMediaId(entity.getId() == null ? String.valueOf(entity.hashCode()) : entity.getId())
                .setUri(uri == null ? "" : uri)
                .setTag(entity)
                .build();
    }

    public final void resolveUrl(MusicEntity entity) {
        sourceIndexByEntity.remove(entity);
        if (AppUtils.isRemoteFlagOn("url_type_h5")) {
            urlPresenter.loadFromH5(false, entity);
        } else {
            urlPresenter.loadFromYtcc(false, entity);
        }
    }

    /**
     * A converter found the url: the song's item gets it and, when it is the current song, is
     * prepared.
     */
    @Override
    public void onMusicDownloaded(MusicEntity entity, String url, int ytccCount) {
        entity.setUrl(url);
        resolvedIds.add(entity.getId());
        sourceIndexByEntity.put(entity, ytccCount);
        int index = playlist.indexOf(entity);
        if (index < 0) {
            return;
        }
        boolean current = index == player.getCurrentMediaItemIndex();
        player.replaceMediaItem(index, buildItem(entity));
        if (current) {
            // Replacing the current item in repeat-one mode moves the player to the first item.
            player.seekTo(index, 0);
            player.prepare();
        }
    }

    /**
     * The converter ytccCount failed (or its url did not play): the next converter is tried, in
     * XiaZaiService's order; after MP3NOW the song is given up.
     */
    @Override
    public void onMusicPlayed(MusicEntity entity, int ytccCount) {
        sourceIndexByEntity.remove(entity);
        resolvedIds.remove(entity.getId());
        if (entity == currentEntity) {
            player.stop();
        }
        boolean h5First = AppUtils.isRemoteFlagOn("url_type_h5");
        if (ytccCount == SongUrlPresenter.SOURCE_MP3NOW) {
            showToast(getString(R.string.network_err));
        } else if (ytccCount == SongUrlPresenter.SOURCE_H5) {
            if (h5First) {
                urlPresenter.loadFromYtcc(false, entity);
            } else {
                urlPresenter.loadFromMp3Now(false, entity);
            }
        } else if (ytccCount == SongUrlPresenter.SOURCE_YTCC) {
            if (h5First) {
                urlPresenter.loadFromMp3Now(false, entity);
            } else {
                urlPresenter.loadFromH5(false, entity);
            }
        }
    }

    //************************************************************************//
    //                          listeners and notification
    //************************************************************************//

    /**
     * Called on every item transition (PlayerServiceListener): tells the screens and, for an
     * online song without its url, stops the player until the url is resolved.
     */
    public void onMusicChanged(MusicEntity entity) {
        currentEntity = entity;
        if (queuedAfter.remove(entity)) {
            queuedAfterCount = queuedAfter.size();
        }
        if (entity != null && needsUrl(entity)) {
            player.stop();
            resolveUrl(entity);
        } else if (entity != null && player.getPlaybackState() == Player.STATE_IDLE && (player.getPlayWhenReady() || pendingStart)) {
            player.prepare();
        }
        int n = listeners.beginBroadcast();
        try {
            for (int i = 0; i < n; i++) {
                listeners.getBroadcastItem(i).onMusicChanged(entity);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            listeners.finishBroadcast();
        }
        updateMediaNotification();
    }

    /**
     * The queue ran empty: the screens hear of no current song and the notification goes away.
     */
    public void handleEmptyQueue() {
        currentEntity = null;
        largeIcon = null;
        playlist.clear();
        pausePlayback();
        abandonFocus();
        stopForeground(true);
        foreground = false;
        notificationManager.cancel(NOTIFICATION_ID);
        int n = listeners.beginBroadcast();
        try {
            for (int i = 0; i < n; i++) {
                listeners.getBroadcastItem(i).onMusicChanged(null);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            listeners.finishBroadcast();
        }
    }

    /**
     * Sends position, buffered position and duration to the screens; repeat keeps it going every
     * second while playing, and a single report (repeat false) leaves that going.
     */
    public void notifyProgress(boolean repeat) {
        long position = player.getCurrentPosition();
        long buffered = player.getBufferedPosition();
        long duration = Math.max(0, player.getDuration());
        int n = listeners.beginBroadcast();
        try {
            for (int i = 0; i < n; i++) {
                listeners.getBroadcastItem(i).onProgressUpdate(position, buffered, duration);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            listeners.finishBroadcast();
        }
        if (repeat) {
            handler.removeCallbacks(progressTask);
        }
        if (repeat && player.isPlaying()) {
            handler.postDelayed(progressTask, 1000);
        }
    }

    public final void broadcastPlayState(boolean isPlaying) {
        int n = listeners.beginBroadcast();
        try {
            for (int i = 0; i < n; i++) {
                listeners.getBroadcastItem(i).onPlayStateChanged(isPlaying);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            listeners.finishBroadcast();
        }
    }

    public final void broadcastTime(long seconds) {
        int n = listeners.beginBroadcast();
        try {
            for (int i = 0; i < n; i++) {
                listeners.getBroadcastItem(i).onTimeChanged(seconds);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            listeners.finishBroadcast();
        }
    }

    public final PendingIntent serviceIntent(String action) {
        Intent intent = new Intent(this, PlayerService.class).setAction(action);
        return PendingIntent.getService(this, action.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Shows (or refreshes) the media notification for the current song; while playing the service
     * runs in the foreground with it.
     */
    public void updateMediaNotification() {
        if (currentEntity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "FM_MUSIC", NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(false);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
        boolean playing = player.getPlayWhenReady();
        PendingIntent content = PendingIntent.getActivity(this, 0,
                new Intent(this, MPlayActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.kd)
                .setContentTitle(currentEntity.getTitle())
                .setContentText(currentEntity.getAuthor())
                .setLargeIcon(largeIcon)
                .setContentIntent(content)
                .setShowWhen(false)
                .setOngoing(playing)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .addAction(android.R.drawable.ic_media_previous, "previous", serviceIntent(ACTION_PREVIOUS))
                .addAction(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
                        playing ? "pause" : "play", serviceIntent(ACTION_PLAY_PAUSE))
                .addAction(android.R.drawable.ic_media_next, "next", serviceIntent(ACTION_NEXT))
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(mediaSession.getSessionToken())
                        .setShowActionsInCompactView(0, 1, 2));
        Notification notification = builder.build();
        if (playing) {
            startForeground(NOTIFICATION_ID, notification);
            foreground = true;
        } else {
            if (foreground) {
                stopForeground(false);
                foreground = false;
            }
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
    }

    //************************************************************************//
    //                          BaseView
    //************************************************************************//

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            AppUtils.showToast(msg);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public <T> EventBoundObservable<T> bindToLifecycle() {
        return AppUtils.bindUntilEvent(lifecycleSubject, ActivityEvent.DESTROY);
    }

    /**
     * Keeps the notification cover as a file in the cache (for API 26+), then tells the callback.
     */
    public class CoverSaver implements ImageTarget {
        public File file;

        public void saveCover(ImageTargetCallback callback, Bitmap bitmap) {
            final File target = new File(getCacheDir(), "notification_cover.png");
            new Thread(() -> {
                try (FileOutputStream out = new FileOutputStream(target)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    file = target;
                } catch (Exception e) {
                    DebugLog.log("cover save failed " + e);
                }
                handler.post(() -> callback.onSaved(CoverSaver.this));
            }).start();
        }
    }

    /**
     * What screens call, in-process. The IMyAidlInterface methods plus the controls the screens
     * use directly.
     */
    public class PlayerServiceBinder extends IMyAidlInterface.Stub {

        public PlayerService getService() {
            return PlayerService.this;
        }

        @Override
        public void addMusicListener(IMusicListener listener) throws RemoteException {
            listeners.register(listener);
        }

        @Override
        public void removeMusicListener(IMusicListener listener) throws RemoteException {
            listeners.unregister(listener);
        }

        /**
         * Sets the sleep timer, in seconds (0 turns it off).
         */
        @Override
        public void setSleepTimer(long seconds) throws RemoteException {
            startCountdown(seconds);
        }

        /**
         * Seconds left on the sleep timer.
         */
        public long getSleepTimer() throws RemoteException {
            return countdownSeconds;
        }

        @Override
        public boolean isPaused() throws RemoteException {
            return !player.getPlayWhenReady();
        }

        @Override
        public boolean isPlaying() throws RemoteException {
            return player.getPlayWhenReady() && currentEntity != null;
        }

        @Override
        public void pause() throws RemoteException {
            pausePlayback();
        }

        @Override
        public void stop() throws RemoteException {
            pausePlayback();
            player.stop();
        }

        public void playOrPause() throws RemoteException {
            if (player.getPlayWhenReady()) {
                pausePlayback();
            } else {
                startPlayback();
            }
        }

        public void next() throws RemoteException {
            PlayerService.this.playNext();
        }

        public void previous() throws RemoteException {
            PlayerService.this.playPrevious();
        }

        /**
         * List loop, then single repeat, then shuffle, then list loop again.
         */
        public void switchPlayMode() throws RemoteException {
            setPlayMode((repeatMode + 1) % 3);
        }

        @Override
        public int getPlayMode() throws RemoteException {
            return repeatMode;
        }

        @Override
        public long getBufferedPosition() throws RemoteException {
            return player.getBufferedPosition();
        }

        @Override
        public long getCurrentPosition() throws RemoteException {
            return player.getCurrentPosition();
        }

        @Override
        public long getDuration() throws RemoteException {
            return Math.max(0, player.getDuration());
        }

        @Override
        public void seekTo(long position) throws RemoteException {
            player.seekTo(position);
        }

        @Override
        public int getCurrentIndex() throws RemoteException {
            return currentEntity == null ? UNUSED_INDEX : player.getCurrentMediaItemIndex();
        }

        @Override
        public MusicEntity getCurrentMusic() throws RemoteException {
            return currentEntity;
        }

        @Override
        public List<MusicEntity> getPlaylist() throws RemoteException {
            return new ArrayList<>(playlist);
        }

        @Override
        public MusicEntity playList(List<MusicEntity> list, int index) throws RemoteException {
            return PlayerService.this.playList(list, index);
        }

        public void playMusic(MusicEntity entity) throws RemoteException {
            PlayerService.this.playMusic(entity);
        }

        @Override
        public void enqueue(MusicEntity music) throws RemoteException {
            PlayerService.this.enqueue(music);
        }

        /**
         * Puts the song right after the current one.
         */
        @Override
        public void playNext(MusicEntity musicEntity) throws RemoteException {
            playAfterCurrent(musicEntity);
        }

        @Override
        public void moveMediaItem(int currentIndex, int toIndex) throws RemoteException {
            moveItem(currentIndex, toIndex);
        }

        public void removeMediaItem(int index) throws RemoteException {
            removeAt(index);
        }

        /**
         * Takes the song (by id) out of the queue.
         */
        public void removeMusic(MusicEntity entity) throws RemoteException {
            if (entity != null) {
                removeAt(indexOf(entity));
            }
        }
    }
}
