/*
 * Popup base that reports its lifecycle on a BehaviorSubject of FragmentEvent values, so
 * subscriptions can be bound to the popup: CREATE at construction, CREATE_VIEW on showing and
 * DESTROY_VIEW on destroy, while onDismiss and onViewCreated only defer to the superclass.
 */
package com.tw.mp3.base;

import android.content.Context;
import android.view.View;

import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import razerdp.basepopup.BasePopupWindow;

/**
 * 通过 lifecycleSubject 发出生命周期事件的Popup
 */
public abstract class RxPopup extends BasePopupWindow {

    /**
     * 生命周期事件流，在创建、显示、销毁时发出对应的 FragmentEvent
     */
    public final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    public RxPopup(Context context) {
        super(context);
        // The subject exists here because field initializers run once super(context) returns, and
        // the BehaviorSubject replays CREATE to later subscribers.
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public void onShowing() {
        super.onShowing();
        // Sent on every show, so showing the popup twice emits CREATE_VIEW twice.
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
    }
}
