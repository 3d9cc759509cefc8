/*
 * Builds media session metadata for the item the PlayerService player is on. Title, artist and
 * album come from the MusicEntity stored as the media item's tag, and the duration comes from the
 * player. Returning null when there is no current item or no tag leaves the session without
 * metadata.
 */
package app.playback.control;

import static android.support.v4.media.MediaMetadataCompat.METADATA_KEY_ADVERTISEMENT;
import static android.support.v4.media.MediaMetadataCompat.METADATA_KEY_ALBUM;
import static android.support.v4.media.MediaMetadataCompat.METADATA_KEY_ARTIST;
import static android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE;
import static android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DURATION;
import static android.support.v4.media.MediaMetadataCompat.METADATA_KEY_TITLE;

import android.support.v4.media.MediaMetadataCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.fuwu.PlayerService;

import app.util.DebugLog;

/**
 * Provide media metadata for the current media item, taken from its {@link MusicEntity} tag
 */
public final class PlaybackMetadataProvider implements
        MediaSessionConnector.MediaMetadataProvider {

    public final PlayerService service;

    public PlaybackMetadataProvider(PlayerService service) {
        this.service = service;
    }

    @Override
    public MediaMetadataCompat getMetadata(Player player) {
        if (service.player.getCurrentMediaItem() == null) return null;

        // The tag must be a MusicEntity; any other tag type throws ClassCastException here.
        MusicEntity data = (MusicEntity) service.player.getCurrentMediaItem().playbackProperties.tag;
        if (data == null) return null;

        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        // The ad flag and the duration come from the connector's player argument, whereas the item
        // came from service.player.
        if (player.isPlayingAd()) {
            builder.putLong(METADATA_KEY_ADVERTISEMENT, 1);
        }

        // 歌曲总时长
        builder.putLong(METADATA_KEY_DURATION, player.getDuration());

        builder.putString(METADATA_KEY_TITLE, data.getTitle());
        builder.putString(METADATA_KEY_DISPLAY_TITLE, data.getTitle());

        // 艺术家
        builder.putString(METADATA_KEY_ARTIST, data.getAuthor());

        // 专辑名称
        builder.putString(METADATA_KEY_ALBUM, data.getAlbum());
        DebugLog.log("=========title2=" +data.getTitle());

        return builder.build();
    }

    @Override
    public boolean sameAs(MediaMetadataCompat a, MediaMetadataCompat b) {
        // Delegates to the interface's default comparison, which the connector uses to skip
        // publishing metadata it judges unchanged.
        return MediaSessionConnector.MediaMetadataProvider.super.sameAs(a, b);
    }
}
