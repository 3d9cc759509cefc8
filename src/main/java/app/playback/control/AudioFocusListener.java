/*
 * Turns audio focus changes into player actions on the shared PlayerService: either kind of loss
 * pauses playback, a duckable loss lowers the volume to 0.3, and regaining focus restores full
 * volume and resumes.
 */
package app.playback.control;

import android.media.AudioManager;

import com.tw.mp3.fuwu.PlayerService;

import app.util.DebugLog;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public final PlayerService service;

    public AudioFocusListener(PlayerService service) {
        this.service = service;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
                DebugLog.log("永久丢失焦点=========");

                service.pausePlayback();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                DebugLog.log("短暂丢失焦点=========");

                service.pausePlayback();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                DebugLog.log("瞬间丢失焦点=========");

                // Ducking only lowers the volume and playback continues; AUDIOFOCUS_GAIN later
                // sets it back to 1.
                service.player.setVolume(0.3f);
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                service.player.setVolume(1f);
                service.startPlayback();
                DebugLog.log("重新获得焦点=========");
                break;
        }
        DebugLog.log("焦点变化=========" +focusChange);
        // -1 is the value of AUDIOFOCUS_LOSS, so this extra log line goes with the permanent-loss
        // case.
        if (focusChange == -1) {
            DebugLog.log("瞬间不知道为啥丢失=========");
        }
    }
}
