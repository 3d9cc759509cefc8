package com.tw.mp3.base;

import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

/**
 * An RxService that, like IntentService, hands each start intent to handleIntent on one worker
 * thread, one after another, and stops itself (stopSelf(startId)) after each.
 */
public abstract class RxIntentService extends RxService {
    public Looper serviceLooper;
    public Handler serviceHandler;

    public abstract void handleIntent(Intent intent);

    @Override
    public void onCreate() {
        super.onCreate();
        // One worker thread per service instance, so intents are handled one at a time, in arrival
        // order.
        HandlerThread thread = new HandlerThread("RxIntentService[" + getClass().getSimpleName() + "]");
        thread.start();
        serviceLooper = thread.getLooper();
        serviceHandler = new Handler(serviceLooper) {
            @Override
            public void handleMessage(Message msg) {
                handleIntent((Intent) msg.obj);
                // stopSelf(startId) stops the service only when startId is the latest start, so
                // intents still queued keep it running.
                stopSelf(msg.arg1);
            }
        };
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        Message msg = serviceHandler.obtainMessage();
        msg.arg1 = startId;
        msg.obj = intent;
        serviceHandler.sendMessage(msg);
        // After being killed, the service is not restarted, and intents still queued are lost.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // quit drops the messages still queued, so intents not yet handled are never run.
        serviceLooper.quit();
        super.onDestroy();
    }
}
