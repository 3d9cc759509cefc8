/*
 * Click handler that adds the selected entry to a list. MusicLoadListener runs the repository call
 * inside an Observable, which is composed with SchedulersTransformer. PlaylistObserver then
 * receives the Boolean result and updates the favorite button.
 */
package app.playback.control;

import android.view.View;

import com.tw.mp3.fuwu.FloatStateManager;

import app.util.SchedulersTransformer;
import io.reactivex.rxjava3.core.Observable;

public final class MenuClickListener implements View.OnClickListener {

    public final FloatStateManager manager;

    @Override
    public final void onClick(View view) {
        FloatStateManager manager = this.manager;
        Observable observable = Observable.create(new MusicLoadListener(manager));
        observable.compose(SchedulersTransformer.INSTANCE).subscribe(new PlaylistObserver(manager, null));
    }

    public MenuClickListener(FloatStateManager manager) {
        this.manager = manager;
    }
}
