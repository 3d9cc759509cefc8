package app.rx.lifecycle;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;

/**
 * Ends the upstream as soon as the lifecycle observable it was made with emits.
 */
public final class EventBoundObservable<T> implements ObservableTransformer<T, T> {
    public final Observable<?> observable;

    public EventBoundObservable(Observable<?> observable) {
        this.observable = observable;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // takeUntil completes and disposes the upstream on the lifecycle observable's first item.
        // An error from that observable also errors the stream.
        return upstream.takeUntil(observable);
    }
}
