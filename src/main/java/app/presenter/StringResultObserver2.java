/*
 * String observer that passes its view and needLoading flag to the base class; onNext only defers
 * to the base handling.
 */
package app.presenter;

import app.base.mvp.BaseView;

import com.tw.mp3.bean.BaseObserver;

public class StringResultObserver2 extends BaseObserver<String> {
    public StringResultObserver2(AuthorSongsPresenter listener, BaseView view, boolean needLoading) {
        super(view, needLoading);
    }

    @Override
    public void onNext(String s) {
        super.onNext(s);
    }
}
