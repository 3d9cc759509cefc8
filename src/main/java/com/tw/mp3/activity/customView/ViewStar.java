/*
 * Draws a five-star rating bar and lets the user set a whole-star rating by touching or dragging
 * across it. The constructor loads the filled and empty star images and scales them to starWidth.
 * onMeasure sizes the view to exactly five stars plus gaps and padding, and onTouchEvent maps the
 * touch x to one of five equal bands. Each attach sets animating and starts a StarRatingAnimator
 * thread, and touches are refused while animating is set. setRating stores the value and posts a
 * redraw, and onDraw paints five empty stars with the rated number of filled stars on top.
 */
package com.tw.mp3.activity.customView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.listener2.StarRatingAnimator;
import app.popup.callback.RatingStarChangeListener;

import tw.free.music.downloader.mp3.download.R;

public class ViewStar extends View {
    public Bitmap filledStar, emptyStar;
    public int rating, starWidth, starSpacing;

    public Paint paint = new Paint();
    public boolean animating, detached;
    public int measuredWidth;

    public StarChangeListener starChangeListener;

    public ViewStar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewStar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        starWidth = getResources().getDimensionPixelOffset(R.dimen.dp_30);
        starSpacing = getResources().getDimensionPixelOffset(R.dimen.dp_31);
        filledStar = BitmapFactory.decodeResource(getResources(), R.drawable.ow);
        emptyStar = BitmapFactory.decodeResource(getResources(), R.drawable.ov);

        // Both images are scaled by factors taken from the filled star, and the empty star is
        // cropped to the filled star's size, so the empty image must be at least that large.
        // Example: a 60×60 filled star with starWidth 30 gives a scale of 0.5 in both directions
        // and 30×30 stars.
        if (starWidth != filledStar.getWidth() && starWidth != 0) {
            float scaleWidth = ((float) starWidth) / filledStar.getWidth();
            float scaleHeight = ((float) starWidth) / filledStar.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            emptyStar = Bitmap.createBitmap(emptyStar, 0, 0,
                    filledStar.getWidth(), filledStar.getHeight(), matrix, true);
            filledStar = Bitmap.createBitmap(filledStar, 0, 0,
                    filledStar.getWidth(), filledStar.getHeight(), matrix, true);
        }
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
        postInvalidate();
    }
    
    public boolean getIsAnimator(){
        return animating;
    }

    public void setmBgRating(float f) {
        postInvalidate();
    }
    
    @Override
    public void onAttachedToWindow() {
        // detached is cleared before the parent attach runs and set before the parent detach.
        // animating is raised and a new animator thread is started on every attach.
        detached = false;
        super.onAttachedToWindow();
        animating = true;
        new Thread(new StarRatingAnimator(this)).start();
    }

    @Override
    public void onDetachedFromWindow() {
        detached = true;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(0, getPaddingTop());
        // Values outside 0–5 are clamped for drawing only; the stored rating is not changed. Stars
        // start at starSpacing/2 and step by starWidth+starSpacing. For example, with width 30 and
        // spacing 10 the stars sit at x 5, 45, 85, 125 and 165.
        float rating = this.rating < 0 ? 0 : this.rating > 5 ? 5 : this.rating;
        int cx = starSpacing / 2;
        int ratingInt = (int) rating;
        for (int i = 0; i < 5; i++) {
            canvas.drawBitmap(emptyStar, cx, 0, paint);
            cx += starWidth + starSpacing;
        }

        cx = starSpacing / 2;
        for (int i = 0; i < ratingInt; i++) {
            canvas.drawBitmap(filledStar, cx, 0, paint);
            cx += starWidth + starSpacing;
        }

        float subRating = this.rating - ratingInt;
        if (subRating > 0) {
            int star = (int) (subRating * starWidth);
            canvas.drawBitmap(Bitmap.createBitmap(filledStar, 0, 0, star, filledStar.getHeight()),
                    ratingInt * (starWidth + starSpacing), 0, paint);
        }
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure specs are overridden, so the parent's constraints never change the size; the
        // width covers five star-plus-gap slots.
        int contentWidth = getPaddingLeft() + (starWidth + starSpacing) * 5 + getPaddingRight();
        int contentHeight = getPaddingTop() + starWidth + getPaddingBottom();
        setMeasuredDimension(contentWidth, contentHeight);
        measuredWidth = getMeasuredWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // DOWN and MOVE are refused while the attach animation runs; other actions still
                // return true.
                if (animating) {
                    return false;
                }
                // Bands use integer division of measuredWidth. With 300 px each band is 60 px, so
                // an x of 130 falls under 180 and gives 3. The rating is set before the listener
                // hears of it, and the listener must be a RatingStarChangeListener or the cast
                // throws.
                if (x < measuredWidth / 5) {
                    setRating(1);
                    if (starChangeListener != null)
                        ((RatingStarChangeListener) starChangeListener).onStarChanged(1);
                } else if (x < (measuredWidth / 5) * 2) {
                    setRating(2);
                    if (starChangeListener != null)
                        ((RatingStarChangeListener) starChangeListener).onStarChanged(2);
                } else if (x < (measuredWidth / 5) * 3) {
                    setRating(3);
                    if (starChangeListener != null)
                        ((RatingStarChangeListener) starChangeListener).onStarChanged(3);
                } else if (x < (measuredWidth / 5) * 4) {
                    setRating(4);
                    if (starChangeListener != null)
                        ((RatingStarChangeListener) starChangeListener).onStarChanged(4);
                } else {
                    setRating(5);
                    if (starChangeListener != null)
                        ((RatingStarChangeListener) starChangeListener).onStarChanged(5);
                }
                break;
        }
        return true;
    }

    public void setStarChangeListener(StarChangeListener changeListener) {
        this.starChangeListener = changeListener;
    }

    public interface StarChangeListener {
    }
}
