/*
 * ExoPlayer listener that keeps PlayerService in step with playback. On each media item change it
 * records the MusicEntity stored as the item's tag and runs PlayCountUpdater through an
 * Observable. It then loads cover art through Glide into one of two targets, tells the service the
 * track changed, and starts playback if a start was pending. An item without playback properties
 * sends the service to handleEmptyQueue. When playback ends it can advance to the next track;
 * errors report the entry with its source index; timeline changes refresh the notification and
 * progress.
 */
package app.playback.control;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.fuwu.PlayerService;

import app.util.DebugLog;
import app.util.SchedulersTransformer;
import app.util.cover.AudioCoverLoader;
import app.util.image.RequestOptionsBuilder;
import app.util.image.ImageRequestManager;

import java.util.Objects;
import io.reactivex.rxjava3.core.Observable;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;

public class PlayerServiceListener implements Player.Listener {
    public final PlayerService service;

    public PlayerServiceListener(PlayerService service) {
        this.service = service;
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        if (mediaItem != null && mediaItem.playbackProperties != null) {
            DebugLog.log(mediaItem.mediaId + "====me=" + reason);
            MusicEntity musicEntity = (MusicEntity) mediaItem.playbackProperties.tag;
            service.currentEntity = musicEntity;
            // A null tag throws NullPointerException here with the message item is null, before
            // any cover load or service callback runs.
            Objects.requireNonNull(musicEntity, "item is null");
            Observable observable = Observable.just(musicEntity).map(new PlayCountUpdater(service, musicEntity));
            observable.compose(SchedulersTransformer.INSTANCE).subscribe(new ServiceTitleObserver(service, null));
            // Without a picture URL the cover is taken from the audio URL itself
            if (TextUtils.isEmpty(service.currentEntity.getPic())) {
                RequestBuilder request = ((ImageRequestManager) Glide.with(service)).asBitmap();
                request.load(new AudioCoverLoader(BaseApp.getInstance(), service.currentEntity.getUrl()));
                request.into(new CoverBitmapTarget(service));
            } else {
                RequestOptionsBuilder<Bitmap> request = ((ImageRequestManager) Glide.with(service)).asBitmap();
                request.load(service.currentEntity.getPic());
                request.into(new CoverBitmapTargetAlt(service));
            }
            service.onMusicChanged(service.currentEntity);
            // pendingStart is a one-shot flag. It is cleared before startPlayback so later
            // transitions do not start playback again.
            if (service.pendingStart) {
                service.pendingStart = false;
                service.startPlayback();
            }
        } else {
            service.handleEmptyQueue();
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        DebugLog.log("====play_state=" + playbackState);
        // Playback advances only when the track has ended and either repeatMode is not 1 or
        // queuedAfterCount is above 0. For example, repeatMode 1 with queuedAfterCount 0 leaves
        // the player stopped.
        if (playbackState == Player.STATE_ENDED
                && (service.repeatMode != 1
                || service.queuedAfterCount > 0)) {
            service.playNext();
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        error.getCause();
        // Only entities recorded in sourceIndexByEntity are reported; the mapped index goes to
        // onMusicPlayed together with the entity.
        if (service.currentEntity != null && service.sourceIndexByEntity.containsKey(service.currentEntity)) {
            Integer sourceIndex = service.sourceIndexByEntity.get(service.currentEntity);
            service.onMusicPlayed(service.currentEntity, sourceIndex);
            DebugLog.log(sourceIndex + "===error======" + service.currentEntity.getUrl());
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        service.updateMediaNotification();
        DebugLog.log("====onTimelineChanged=" + reason);
        service.notifyProgress(false);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
    }
}
