package app.base.mvp;

import android.content.Context;

import app.rx.lifecycle.EventBoundObservable;

/**
 * What every screen offers its presenter and the observers: a loading state, a message, its
 * context and a transformer that ends a stream when the screen goes away.
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    void showToast(String msg);

    Context getContext();

    <T> EventBoundObservable<T> bindToLifecycle();
}
