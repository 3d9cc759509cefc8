package com.tw.mp3.mutils.geci;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Lyrics area of the player screen. It follows the playback time that the player screen hands it
 * (through LrcCallback, on the main thread).
 */
public class LrcView extends View {
    /** Playback time last handed in, in milliseconds. */
    public long currentTime;
    public Callback onPlayClickListener;

    public LrcView(@NonNull Context context) {
        this(context, null);
    }

    public LrcView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LrcView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPlayClickListener(Callback listener) {
        this.onPlayClickListener = listener;
    }

    /**
     * Runs the task now when already on the main thread, otherwise posts it to the view.
     */
    public void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            // From another thread the task is queued, not run: it runs later on the main thread,
            // after this call has returned.
            post(task);
        }
    }

    public void updateTime(long time) {
        // Redraws only when the time moved; handing in the same time again costs no invalidate and
        // no extra frame.
        if (time != currentTime) {
            currentTime = time;
            invalidate();
        }
    }

    /**
     * Listener for the lyrics' play action. The player screen's listener declares no methods.
     */
    public interface Callback {
    }
}
