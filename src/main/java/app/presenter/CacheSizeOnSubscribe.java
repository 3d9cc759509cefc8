/*
 * Supplies one Observable item, the cache size text that AppUtils computes for the settings view's
 * context, and then completes.
 */
package app.presenter;

import app.cache.util.AppUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class CacheSizeOnSubscribe implements ObservableOnSubscribe {

    public final SettingsPresenter presenter;

    public CacheSizeOnSubscribe(SettingsPresenter t) {
        presenter = t;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) throws Exception {
        // presenter.view is read when the Observable is subscribed, so a view must be attached at
        // that moment.
        String cacheSize = AppUtils.getCacheSizeText(presenter.view.getContext());
        observableEmitter.onNext(cacheSize);
        observableEmitter.onComplete();
    }
}
