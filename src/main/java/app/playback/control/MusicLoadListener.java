package app.playback.control;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.fuwu.FloatStateManager;

import app.database.MusicListRepository;

public final class MusicLoadListener implements h.a.a.b.i_2 {
    public final FloatStateManager manager;

    @Override
    public final void a(h.a.a.b.h_2 emitter) {
        // The repository comes from the application singleton, not from the manager.
        MusicListRepository musicListRepository = BaseApp.getInstance().musicListRepository;
        throw null;
    }

    public MusicLoadListener(FloatStateManager manager) {
        this.manager = manager;
    }
}
