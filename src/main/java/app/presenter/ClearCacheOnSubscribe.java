/*
 * Deletes the app's internal cache directory, and the external one too when storage is mounted. It
 * then emits the cache size text that remains and completes, so the observer shows the size after
 * clearing.
 */
package app.presenter;

import android.content.Context;
import android.os.Environment;

import app.cache.util.AppUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class ClearCacheOnSubscribe implements ObservableOnSubscribe {

    public final SettingsPresenter presenter;

    public ClearCacheOnSubscribe(SettingsPresenter t) {
        presenter = t;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) throws Exception {
        Context context = presenter.view.getContext();
        AppUtils.deleteRecursive(context.getCacheDir());
        // The external cache is cleared only while external storage reports mounted; otherwise
        // only the internal cache is removed.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            AppUtils.deleteRecursive(context.getExternalCacheDir());
        }
        observableEmitter.onNext(AppUtils.getCacheSizeText(presenter.view.getContext()));
        observableEmitter.onComplete();
    }
}
