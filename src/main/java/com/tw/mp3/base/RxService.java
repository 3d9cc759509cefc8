/*
 * Service base that publishes CREATE, START and DESTROY activity events on a BehaviorSubject, so
 * subscriptions can be bound to the service's lifetime.
 */
package com.tw.mp3.base;

import android.app.Service;
import android.content.Intent;

import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * 通过 lifecycleSubject 发出生命周期事件的Service
 */

public abstract class RxService extends Service {

    /**
     * 生命周期事件流，在创建、启动、销毁时发出对应的 ActivityEvent
     */
    public final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();


    @Override
    public void onCreate() {
        super.onCreate();
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }


    @Override
    public void onDestroy() {
        // Emitted before super.onDestroy so bound subscriptions end while the service is still
        // intact.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start request, so repeated start commands emit START again.
        lifecycleSubject.onNext(ActivityEvent.START);
        return super.onStartCommand(intent, flags, startId);
    }
}
