/*
 * Observable source that passes the floating player's selected entry to the app-wide
 * MusicListRepository.addMusicToList and emits the result once. In the MenuClickListener flow,
 * PlaylistObserver reads that result as a Boolean.
 */
package app.playback.control;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.fuwu.FloatStateManager;

import app.database.MusicListRepository;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class MusicLoadListener implements ObservableOnSubscribe {
    public final FloatStateManager manager;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        MusicListRepository musicListRepository = BaseApp.getInstance().musicListRepository;
        // selectedIndex is read at subscription time, so the entry used is the one selected when
        // the Observable runs.
        emitter.onNext(musicListRepository.addMusicToList(manager.adapter.getItem(manager.selectedIndex)));
    }

    public MusicLoadListener(FloatStateManager manager) {
        this.manager = manager;
    }
}
