/*
 * Animates a small equaliser of three rounded vertical bars that rise and fall from the bottom
 * edge. onLayout fixes the baseline and the gap that spreads the bars across the content width.
 * onDraw sets each bar's height from the sine of a shared phase, advances the phase and posts a
 * message so that the handler invalidates again about 33 ms later. The loop keeps itself going
 * through onDraw and stops when the view is detached, because detaching clears pending messages.
 */
package com.tw.mp3.activity.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import tw.free.music.downloader.mp3.download.R;

public class VoisePlaying extends View {
    public class Bar {
        public float height;

        public Bar(float height) {
            this.height = height;
        }
    }

    public float barWidth;
    public float baseY;
    public int barCount;
    public float barGap;
    public int color = Color.RED;
    public List<Bar> bars;
    public Paint paint;
    public float currentX;
    public float phase = 0;

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            invalidate();
        }
    };

    public VoisePlaying(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        color = ContextCompat.getColor(context, R.color.main_1);
        barCount = 3;
        barWidth = getResources().getDimension(R.dimen.dp_3);
        paint = new Paint();
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(barWidth);
        paint.setColor(color);
        bars = new ArrayList<>();
    }

    @Override
    public void onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        currentX = 0 + getPaddingLeft();
        for (int i = 0; i < bars.size(); i++) {
            // Each bar is offset by one radian, so the bars move out of step. The height scale
            // subtracts half the stroke width to leave room for the round cap at the top. Example:
            // at phase 0 the second bar is |sin 1| ≈ 0.84 of the available height.
            float ratio = (float) Math.abs(Math.sin(phase + i));
            bars.get(i).height = ratio * (baseY - getPaddingTop() - (barWidth / 2f));
            canvas.drawLine(currentX + (barWidth / 2), baseY,
                    currentX + (barWidth / 2),
                    baseY - bars.get(i).height,
                    paint);
            currentX += barWidth + barGap;
        }
        // phase grows by 0.2 per frame and wraps to 0 once it reaches 100.
        if ((phase += 0.2f) >= 100) {
            phase = 0;
        }
        // Clearing first keeps at most one redraw message pending, even when something else also
        // triggers onDraw.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(0, 33);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        baseY = getHeight() - getPaddingBottom();
        Random r = new Random();
        if (null != bars) {
            bars.clear();
        }
        for (int i = 0; i < barCount; i++) {
            bars.add(new Bar((float) ((r.nextInt(10) + 1) * 0.1 * (getHeight() - getPaddingBottom() - getPaddingTop()))));
        }
        // With barCount 3 the divisor is 2. A 30 px wide view with no padding and 3 px bars gets
        // gaps of (30 − 9) / 2 = 10.5 px.
        barGap = (getWidth() - getPaddingLeft() - getPaddingRight() - barWidth * barCount) / (barCount - 1);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }


    public VoisePlaying(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
