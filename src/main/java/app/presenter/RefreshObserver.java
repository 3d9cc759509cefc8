/*
 * Boolean observer that, after the base observer's handling, calls onSelectCancel on the
 * presenter's view whatever the value is.
 */
package app.presenter;

import app.base.mvp.BaseView;

import com.tw.mp3.bean.BaseObserver;

public class RefreshObserver extends BaseObserver<Boolean> {
    public RefreshObserver(MusicListPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    public final MusicListPresenter presenter;

    @Override
    public void onNext(Boolean normal) {
        super.onNext(normal);
        presenter.view.onSelectCancel();
    }
}
