/*
 * Handles headset and other media-button intents for the media session by acting on the
 * PlayerService: the play, pause, toggle, next and previous keys map to the service's playback
 * methods. Pausing from a button also gives up audio focus first, so the focus listener gets no
 * later gain callback that would resume playback.
 */
package app.playback.control;

import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.tw.mp3.fuwu.PlayerService;

import app.util.DebugLog;

/**
 * Make headset work
 */
public final class MediaButtonHandler implements MediaSessionConnector.MediaButtonEventHandler {

    public final PlayerService service;

    public MediaButtonHandler(PlayerService service) {
        this.service = service;
    }

    @Override
    public boolean onMediaButtonEvent(Player player, Intent mediaButtonEvent) {
        // Precondition: the intent carries a KeyEvent extra.
        KeyEvent keyEvent = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        DebugLog.log("==在这里处理单击事件==" +keyEvent.getKeyCode());
        // Only the key release acts, so one press does not trigger twice through its down and up
        // events.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            switch (keyEvent.getKeyCode()) {
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    if (!service.player.getPlayWhenReady()) {
                        service.startPlayback();
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // From Android O, focus is released through the stored request, and
                            // only if a request was made; older versions release it by listener.
                            if (service.focusRequest != null) {
                                service.audioManager.abandonAudioFocusRequest(service.focusRequest);
                            }
                        } else {
                            service.audioManager.abandonAudioFocus(service.focusListener);
                        }
                        service.pausePlayback();
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    // Play and pause only act when the state differs, so repeated presses have no
                    // effect.
                    if (!service.player.getPlayWhenReady()) {
                        service.startPlayback();
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    if (service.player.getPlayWhenReady()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if (service.focusRequest != null) {
                                service.audioManager.abandonAudioFocusRequest(service.focusRequest);
                            }
                        } else {
                            service.audioManager.abandonAudioFocus(service.focusListener);
                        }
                        service.pausePlayback();
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    service.playNext();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    service.playPrevious();
                    break;
            }
        }

        // Returns true for every event, including ignored keys and key-down events, so the
        // connector does no default handling.
        return true;
    }
}
