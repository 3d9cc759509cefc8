/*
 * Observer whose onNext casts each emitted value to String before deferring to BaseObserver;
 * neither constructor argument is stored.
 */
package app.playback.control;

import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.fuwu.PlayerService;

import app.base.mvp.BaseView;

public class ServiceTitleObserver extends BaseObserver {

    public ServiceTitleObserver(PlayerService playerService, BaseView mView) {
        super(null);
    }

    @Override
    public void onNext(Object value) {
        String title = (String) value;
        super.onNext(title);
    }
}
