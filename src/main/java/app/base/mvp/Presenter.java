package app.base.mvp;

/**
 * A presenter that a screen attaches itself to while it is alive and detaches from when it goes.
 */
public interface Presenter<V> {

    /**
     * attachView and detachView mark the span in which the presenter may call the view.
     */
    void attachView(V view);

    void detachView();
}
