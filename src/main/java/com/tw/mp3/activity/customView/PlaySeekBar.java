package com.tw.mp3.activity.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The player screen's seek bar: a track, the played part and a thumb. Values are set through
 * getConfig() (max, progress, then apply()); a drag by the user reports the chosen position to the
 * SeekListener when the finger lifts.
 */
public class PlaySeekBar extends View {
    public final Config config = new Config();
    public int max = 100;
    public int progress;
    public boolean dragging;
    public SeekListener seekListener;

    public Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PlaySeekBar(@NonNull Context context) {
        this(context, null);
    }

    public PlaySeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaySeekBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke widths and the thumb radius are in dp: at density 3, a 2dp line is 6px and the
        // 6dp thumb is 18px.
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(0x4DFFFFFF);
        trackPaint.setStrokeWidth(2 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFFFFFFFF);
        progressPaint.setStrokeWidth(2 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(0xFFFFFFFF);
    }

    public Config getConfig() {
        // Seeds the config with the current values, so a caller that sets only one of them keeps
        // the other.
        config.max = max;
        config.progress = progress;
        return config;
    }

    /**
     * Ignored while the user drags, so playback updates don't pull the thumb away from the finger.
     */
    public void setProgress(int progress) {
        if (dragging) {
            return;
        }
        // Clamped to the current max: with max 100, setProgress(250) shows 100. Set max through
        // the Config first when both change.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public int getMax() {
        return max;
    }

    public void setProgressListener(SeekListener listener) {
        this.seekListener = listener;
    }

    public final float thumbRadius() {
        return 6 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = thumbRadius();
        // The track is inset by the thumb's radius on both sides, so the thumb is drawn whole at 0
        // and at max.
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        float cy = getHeight() / 2f;
        // With max 0 the bar shows empty instead of dividing by zero.
        float fraction = max > 0 ? (float) progress / max : 0f;
        float x = left + (right - left) * fraction;
        canvas.drawLine(left, cy, right, cy, trackPaint);
        canvas.drawLine(left, cy, x, cy, progressPaint);
        canvas.drawCircle(x, cy, radius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                // Stops a scrolling parent from taking the gesture once the drag has begun.
                getParent().requestDisallowInterceptTouchEvent(true);
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                moveTo(event.getX());
                // dragging is cleared before the listener runs, so playback updates apply again
                // from this point on.
                dragging = false;
                if (seekListener != null) {
                    // The seek is reported only when the finger lifts. Moves along the way only
                    // redraw.
                    seekListener.onSeek(this, progress, max > 0 ? (float) progress / max : 0f, true);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag reports nothing. The thumb stays where the finger left it until
                // the next progress update moves it.
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public final void moveTo(float touchX) {
        float radius = thumbRadius();
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        // A view narrower than the thumb's diameter has no track to slide along, so touches there
        // map to 0.
        float fraction = right > left ? (touchX - left) / (right - left) : 0f;
        fraction = Math.max(0f, Math.min(1f, fraction));
        // A touch 30% along the track with max 200 gives progress 60. Touches beyond either end
        // clamp to 0 or max.
        progress = Math.round(fraction * max);
        invalidate();
    }

    /**
     * Values to show; apply() puts them on the bar.
     */
    public class Config {
        public int max;
        public int progress;

        public void apply() {
            // max is set before progress so the progress is clamped against the new max. A
            // negative max becomes 0.
            PlaySeekBar.this.max = Math.max(0, this.max);
            // While the user drags, only max changes, and the thumb stays under the finger.
            if (!dragging) {
                PlaySeekBar.this.progress = Math.max(0, Math.min(this.progress, PlaySeekBar.this.max));
            }
            invalidate();
        }
    }

    public interface SeekListener {
        /**
         * @param seek     the chosen position, 0..max
         * @param fraction seek / max
         * @param fromUser true when the user moved the thumb
         */
        void onSeek(PlaySeekBar seekBar, int seek, float fraction, boolean fromUser);
    }
}
