/*
 * RxJava observer base that drives a view's loading indicator and error toast: onStart shows
 * loading when isShow is true, onComplete or onError hides it again, and onNext does nothing, so
 * subclasses override it to use results.
 */
package com.tw.mp3.bean;

import android.text.TextUtils;

import app.base.mvp.BaseView;
import app.util.ActivityStack;

import io.reactivex.rxjava3.observers.DisposableObserver;

public class BaseObserver<T> extends DisposableObserver<T> {

    private BaseView mView;
    private boolean isShow = false;//是否显示loading

    public BaseObserver(BaseView view) {
        this.mView = view;
    }

    public BaseObserver(BaseView view, boolean isShow) {
        this.mView = view;
        this.isShow = isShow;
    }


    @Override
    public void onComplete() {

        if (mView != null && isShow) {
            mView.hideLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        // An error whose message equals "700" calls finishAllExcept(null) on the activity stack
        // and shows no toast; TextUtils.equals also accepts a null message.
        if (TextUtils.equals(e.getMessage(), "700")) {
            ActivityStack.getInstance().finishAllExcept(null);
            if (mView != null && isShow) {
                mView.hideLoading();
            }
            return;
        }
        if (mView != null && isShow) {
            mView.hideLoading();
        }
        if (mView != null) {
            mView.showToast(e.getMessage());
        }

    }

    @Override
    public void onNext(T t) {
    }


    @Override
    public void onStart() {

        if (mView != null && isShow) {
            mView.showLoading();
        }

        super.onStart();
    }
}
