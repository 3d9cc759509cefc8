/*
 * Observer for the add-to-list result. Each value is cast to Boolean and, after BaseObserver's own
 * onNext, sets the favorite button to q4 when true or q5 when false.
 */
package app.playback.control;

import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.fuwu.FloatStateManager;

import app.base.mvp.BaseView;

import tw.free.music.downloader.mp3.download.R;

public class PlaylistObserver extends BaseObserver {

    public final FloatStateManager manager;

    public PlaylistObserver(FloatStateManager manager, BaseView mView) {
        super(null);
        this.manager = manager;
    }

    @Override
    public void onNext(Object value) {
        Boolean isFavorite = (Boolean) value;
        super.onNext(isFavorite);
        manager.favoriteButton.setImageResource(isFavorite ? R.drawable.q4 : R.drawable.q5);
    }
}
