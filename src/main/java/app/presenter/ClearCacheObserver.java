/*
 * Handles the result of a cache clear for the settings screen by showing a success toast and then
 * the new cache size text as a notice.
 */
package app.presenter;

import com.tw.mp3.bean.BaseObserver;

import app.base.mvp.BaseView;
import app.view.NoticeView;
import tw.free.music.downloader.mp3.download.R;

public class ClearCacheObserver extends BaseObserver {

    public final SettingsPresenter presenter;

    public ClearCacheObserver(SettingsPresenter o, BaseView view, boolean active) {
        super(view, active);
        presenter = o;
    }

    @Override
    public void onNext(Object o) {
        String cacheSize = (String) o;
        super.onNext(cacheSize);
        // When the view is null, nothing is shown and no error is raised; BaseObserver's onNext
        // has still run.
        if (presenter.view != null) {
            NoticeView musicLocalView = (NoticeView) presenter.view;
            musicLocalView.showToast(musicLocalView.getContext().getString(R.string.clear_success));
            presenter.view.showNotice(cacheSize);
        }
    }
}
