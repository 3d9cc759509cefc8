package app.base;

import android.os.RemoteException;

import com.tw.mp3.IMusicListener;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.bean.greendao.MusicEntity;

import app.view.SwitchView;

/**
 * The music listener a screen registers with PlayerService once it is bound: it passes the
 * service's changes on to the screen (when it is a SwitchView) and to its mini player.
 */
public final class ScreenMusicListener extends IMusicListener.Stub {
    public final BaseActivity host;

    public ScreenMusicListener(BaseActivity host) {
        this.host = host;
    }

    /**
     * Registers with the bound service, starts the player screen's cover turning and shows the
     * current song on the mini player.
     */
    public void attach() {
        // Requires host.musicService to be bound; unlike detach, this method has no null check.
        try {
            // Registered before the mini player is filled, so changes made meanwhile are not
            // missed.
            host.musicService.addMusicListener(this);
            if (host instanceof SwitchView) {
                ((SwitchView) host).startRotation();
            }
            if (host.playerView != null) {
                host.playerView.setPlayResoues(host.musicService.getCurrentMusic());
                host.playerView.setPlayStatus(host.musicService.isPlaying());
            }
        } catch (RemoteException e) {
            // A failed remote call is only logged, and the screen then gets no updates.
            e.printStackTrace();
        }
    }

    public void detach() {
        try {
            // Skipped when no service is bound.
            if (host.musicService != null) {
                host.musicService.removeMusicListener(this);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlayStateChanged(boolean isPlay) {
        if (host.playerView != null) {
            host.playerView.setPlayStatus(isPlay);
        }
        if (host instanceof SwitchView) {
            ((SwitchView) host).updatePlayState(isPlay);
        }
    }

    @Override
    public void onModeChanged(int mode) {
        if (host instanceof SwitchView) {
            ((SwitchView) host).updatePlayMode(mode);
        }
    }

    @Override
    public void onMusicChanged(MusicEntity musicEntity) {
        if (host.playerView != null) {
            host.playerView.setPlayResoues(musicEntity);
        }
        if (host instanceof SwitchView) {
            ((SwitchView) host).showMusic(musicEntity);
        }
    }

    @Override
    public void onProgressUpdate(long progress, long current, long total) {
        if (host.playerView != null) {
            // total and progress are narrowed to int, so values above Integer.MAX_VALUE wrap.
            host.playerView.seekBar.setMax((int) total);
            // The seek bar takes progress; current is passed only to the SwitchView screen.
            host.playerView.seekBar.setProgress((int) progress);
        }
        if (host instanceof SwitchView) {
            ((SwitchView) host).updateProgress(progress, current, total);
        }
    }

    /**
     * Time changes are not shown by this listener.
     */
    @Override
    public void onTimeChanged(long time) {
    }
}
