/*
 * Lets the user drag the layout's content to the right and, on release, either slide it fully off
 * screen or spring it back. While dragging, onTouchEvent moves the content with scrollBy. On
 * release it starts the Scroller toward -measuredWidth or 0. computeScroll drives each frame and,
 * once an outward slide ends, notifies the ScrollListener and by default snaps the content back to
 * 0. Dragging only works after setCanScroll(true).
 */
package com.tw.mp3.activity.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ScreenLockView extends ConstraintLayout {
    /**
     * true while the current or last settle animation heads off screen; computeScroll reports
     * completion only in that case.
     */
    public boolean scrollingOut;
    public Scroller scroller;
    /**
     * downX is the press position and stays -1 until the first touch. lastX is the previous
     * sample, so each move scrolls by the finger's delta. measuredWidth is refreshed in onMeasure
     * and sets both the release threshold and the slide-out distance.
     */
    public int downX=-1,lastX,currentX,measuredWidth;
    public int duration=500;
    public boolean resetOnFinish=true;
    public int touchSlop=10;
    public ScrollListener scrollListener;
    public boolean canScroll;

    public ScreenLockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ScreenLockView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
            // Runs on the frame where the scroller finishes. The listener is called before the
            // reset, so it sees the content still off screen.
            if (scroller.isFinished() && scrollingOut) {
                if (scrollListener != null)
                    scrollListener.onScrollFinished();
                if (resetOnFinish){
                    scrollTo(0, 0);
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With scrolling off, touches get the normal ConstraintLayout handling.
        if(!canScroll){
            return super.onTouchEvent(event);
        }
        final int action= event.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                downX=lastX=(int)event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                if(downX==-1){
                    downX=(int)event.getRawX();
                }
                currentX=(int)event.getRawX();
                int dx=lastX-currentX;
                // The content follows the finger only while the finger is more than touchSlop
                // pixels right of the press point, so leftward drags never move it. dx is negative
                // for rightward motion, which shifts the content right.
                if(currentX- downX>touchSlop){
                    scrollBy(dx,0);
                }
                lastX=currentX;
                break;
            case MotionEvent.ACTION_UP:
                // Example with measuredWidth 1000: a scrollX of -600 passes the -500 threshold and
                // scrolls by -400 to end at -1000, while a scrollX of -300 scrolls by +300 back to
                // 0.
                if(getScrollX()<=-measuredWidth/2){
                    scroller.startScroll(getScrollX(),0,-(getScrollX()+ measuredWidth),0, duration);
                    postInvalidate();
                    scrollingOut=true;
                }
                else {
                    scroller.startScroll(getScrollX(),0,-getScrollX(),0, duration);
                    postInvalidate();
                    scrollingOut=false;
                }
                break;
        }
        return true;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollListener{
        public void onScrollFinished();
    }
}
