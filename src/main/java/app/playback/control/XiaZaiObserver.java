/*
 * Observer that treats each emitted value as a String and passes it to BaseObserver's onNext; it
 * stores neither constructor argument.
 */
package app.playback.control;

import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.fuwu.XiaZaiService;

import app.base.mvp.BaseView;

public class XiaZaiObserver extends BaseObserver {

    public XiaZaiObserver(XiaZaiService xiaZaiService, BaseView mView) {
        super(null);
    }

    @Override
    public void onNext(Object value) {
        String url = (String) value;
        super.onNext(url);
    }
}
