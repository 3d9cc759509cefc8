/*
 * Shows a cache size string result as a notice on the SettingsPresenter's view.
 */
package app.presenter;

import android.text.TextUtils;

import com.tw.mp3.bean.BaseObserver;

import app.base.mvp.BaseView;
import app.view.NoticeView;

public class StringResultObserver4 extends BaseObserver {

    public final SettingsPresenter presenter;

    public StringResultObserver4(SettingsPresenter o, BaseView view) {
        super(view);
        presenter = o;
    }

    @Override
    public void onNext(Object o) {
        String cacheSize = (String) o;
        super.onNext(cacheSize);
        // Null or empty strings are skipped, since TextUtils.isEmpty covers both, and so is a
        // missing view; unlike ClearCacheObserver, no toast is shown.
        if (!TextUtils.isEmpty(cacheSize) && presenter.view != null) {
            ((NoticeView) presenter.view).showNotice(cacheSize);
        }
    }
}
