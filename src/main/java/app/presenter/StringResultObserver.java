/*
 * Casts each emitted value to String and hands it to the base observer; the CommentPresenter
 * argument is not kept.
 */
package app.presenter;

import com.tw.mp3.bean.BaseObserver;
import app.base.mvp.BaseView;

public class StringResultObserver extends BaseObserver {
    public StringResultObserver(CommentPresenter presenter, BaseView appView, boolean showProgress) {
        super( appView, showProgress);
    }

    @Override
    public void onNext(Object string) {
        super.onNext((String)string);
    }
}
