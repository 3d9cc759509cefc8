/*
 * Builds a configurable top bar. It inflates its own layout into itself, binds the child views
 * through ButterKnife, then styles them from XML attributes read through
 * ThemeAttrIds.bottomNavAttrIds. Clicks on the left icon or left text go to a SelectAllListener if
 * one is set, and otherwise trigger a back press on the hosting Activity. Clicks on the right icon
 * or right text go only to a BackListener. The public setters change texts, icons and visibility
 * after construction, and they rely on the fields that applyAttributes has already bound.
 */
package com.tw.mp3.activity.customView;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.gamecore.view.BannerView;

import app.attr.ids.ThemeAttrIds;
import app.cache.util.AppUtils;

import tw.free.music.downloader.mp3.download.R;

public class BaseTopBar extends FrameLayout {

    @BindView(R.id.a2v)
    public View mBackg;
    @BindView(R.id.m3)
    public ImageView mIvRightIcon;
    @BindView(R.id.zb)
    public TextView mTvLeft;
    @BindView(R.id.ze)
    public TextView mTvRight;
    @BindView(R.id.zc)
    public TextView mTvMidTitle;
    @BindView(R.id.view_bar_status)
    public View mViewStatus;
    @BindView(R.id.cz)
    public BannerView mBanner;
    @BindView(R.id.m1)
    public ImageView mIvLeftIcon;
    /**
     * Receives clicks on the left icon and the left text. When it is null, those clicks fall back
     * to the Activity's back press.
     */
    public SelectAllListener leftClickListener;
    /**
     * Receives clicks on the right icon and the right text. When it is null, those clicks do
     * nothing.
     */
    public BackListener rightClickListener;
    /**
     * Kept from the constructor. onViewClicked casts it to Activity, so it must be an Activity
     * unless a left listener is set.
     */
    public Context context;


    public void setBarThemeClickListener(BaseTopBarThemeClickListener baseTopBarThemeClickListener) {

    }

    public BaseTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.applyAttributes(attrs);
    }

    public BaseTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.applyAttributes(attrs);
    }

    /**
     * Both constructors call this method. It inflates and binds before reading attributes, because
     * every styling step below writes to fields that stay null until ButterKnife.bind returns.
     */
    public final void applyAttributes(AttributeSet attrs) {
        LayoutInflater.from(this.context).inflate(R.layout.dr, this);
        ButterKnife.bind(this, this);
        // The integer indices below are positions in ThemeAttrIds.bottomNavAttrIds, so they must
        // follow that array's order.
        TypedArray a = this.getContext().obtainStyledAttributes(attrs, ThemeAttrIds.bottomNavAttrIds);
        // For ids, colors and sizes, 0 means unset and leaves the layout's value in place. As a
        // result, an explicit color of 0 (fully transparent) is also ignored.
        int bgId = a.getResourceId(0, 0);
        // The left icon is shown unless the attribute says false. The status bar space and the
        // banner are off unless their attributes say true.
        boolean showLeftIcon = a.getBoolean(2, true);
        boolean showStatus = a.getBoolean(12, false);
        int rightIconRes = a.getResourceId(6, 0);
        int leftIconRes = a.getResourceId(1, 0);
        int leftTextColor = a.getColor(3, 0);
        int rightTextColor = a.getColor(8, 0);
        int pxSize = a.getDimensionPixelOffset(4, 0);
        boolean showBanner = a.getBoolean(11, false);
        String midTitleText = "";
        // A missing string stays empty, so the TextUtils.isEmpty checks below skip it.
        if (a.hasValue(5)) {
            midTitleText = a.getString(5);
        }
        String rightText = "";
        if (a.hasValue(10)) {
            rightText = a.getString(10);
        }
        // All values are copied out first, because the TypedArray cannot be read once it is
        // recycled.
        a.recycle();
        if (bgId != 0) {
            this.mBackg.setBackgroundResource(bgId);
        }
        if (!showLeftIcon) {
            this.mIvLeftIcon.setVisibility(View.GONE);
        }
        if (leftIconRes != 0) {
            this.mIvLeftIcon.setImageResource(leftIconRes);
        }
        if (!TextUtils.isEmpty(midTitleText)) {
            this.mTvMidTitle.setText(midTitleText);
        }
        if (leftTextColor != 0) {
            this.mTvMidTitle.setTextColor(leftTextColor);
        }
        if (rightTextColor != 0) {
            this.mTvRight.setTextColor(rightTextColor);
        }
        if (pxSize != 0) {
            this.mTvMidTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) pxSize);
        }
        if (!TextUtils.isEmpty(rightText)) {
            // The right text and right icon are made visible only when content for them is given.
            // Otherwise the layout's own initial visibility applies.
            this.mTvRight.setVisibility(View.VISIBLE);
            this.mTvRight.setText(rightText);
        }
        if (rightIconRes != 0) {
            this.mIvRightIcon.setVisibility(View.VISIBLE);
            this.mIvRightIcon.setImageResource(rightIconRes);
        }
        if (showStatus) {
            AppUtils.showViewWithHeight(this.context, this.mViewStatus);
        }
        if (showBanner) {
            this.mBanner.show();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * The left ids (m1, zb) and the right ids (m3, ze) share one handler. It is reached through
     * the debounced listeners that BaseTopBar_ViewBinding attaches.
     */
    @OnClick({R.id.m1, R.id.zb, R.id.m3, R.id.ze})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zb:
            case R.id.m1:
                if (this.leftClickListener != null) {
                    this.leftClickListener.onClick();
                    return;
                } else {
                    ((Activity) this.context).onBackPressed();
                    return;
                }
            case R.id.ze:
            case R.id.m3:
                if (this.rightClickListener != null) {
                    this.rightClickListener.onRightClick();
                    return;
                }
                return;
            default:
                return;
        }
    }

    public void setmDownloadIcon(boolean z) {
    }

    /**
     * Uses INVISIBLE rather than GONE, so the title keeps its space and the rest of the bar does
     * not shift.
     */
    public void setMidTitleVisible(boolean show) {
        mTvMidTitle.setVisibility(show?VISIBLE:INVISIBLE);
    }

    public void setLeftIconVisivle(boolean show) {
        if (show) {
            this.mIvLeftIcon.setVisibility(View.VISIBLE);

        } else {
            this.mIvLeftIcon.setVisibility(View.INVISIBLE);
        }
    }

    public void setLeftTextColor(int color) {
        mTvLeft.setTextColor(color);
    }

    /**
     * Replaces the left icon with text. The icon becomes INVISIBLE but keeps its space, and it
     * stays hidden until setLeftIconVisivle(true) is called.
     */
    public void setLeftText(String text) {
        this.mTvLeft.setText(text);
        this.mTvLeft.setVisibility(View.VISIBLE);
        this.mIvLeftIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Null or empty text is ignored, so this method cannot clear or hide the right text. Use
     * setRightTextVisible to hide it.
     */
    public void setRightText(String text) {
        if (!TextUtils.isEmpty(text)) {
            this.mTvRight.setVisibility(View.VISIBLE);
            this.mTvRight.setText(text);
        }
    }

    /**
     * Shows or hides the right text and right icon together. INVISIBLE keeps their space in the
     * layout.
     */
    public void setRightTextVisible(boolean show) {
        this.mTvRight.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        this.mIvRightIcon.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void setRightImage(int resid) {
        this.mIvRightIcon.setImageResource(resid);
    }

    /**
     * Unlike setRightText, this sets any value, including an empty one, and never changes
     * visibility.
     */
    public void setMidTitleText(String midtext) {
        this.mTvMidTitle.setText(midtext);
    }

    public void setBarLeftClickListener(SelectAllListener selectAllListener) {
        this.leftClickListener = selectAllListener;
    }

    public void setBarRightClickListener(BackListener backListener) {
        this.rightClickListener = backListener;
    }

    public interface BaseTopBarThemeClickListener {

    }


    public interface SelectAllListener {
        void onClick();
    }

    public interface BackListener {
        void onRightClick();
    }

}
