package app.rx.lifecycle;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Passes only the one lifecycle event it was made for.
 */
public final class LifecycleEvent<R> implements Predicate<R> {
    public final R event;

    public LifecycleEvent(R event) {
        this.event = event;
    }

    @Override
    public boolean test(R lifecycleEvent) {
        // The incoming event must not be null, because equals is called on it.
        return lifecycleEvent.equals(event);
    }
}
