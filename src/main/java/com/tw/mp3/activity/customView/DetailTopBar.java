/*
 * Top bar for detail screens whose background and main title fade by a fraction passed to
 * setHeaderAlpha. It inflates its own layout, binds views through ButterKnife, and reads only the
 * status-bar attribute from ThemeAttrIds.bottomNavAttrIds. Both left icons forward clicks to a
 * DetailTopBarLeftClickListener, or, without one, trigger a back press on the hosting Activity.
 * The right text and both right icons forward clicks to a DetailTopBarRightClickListener and
 * otherwise do nothing.
 */
package com.tw.mp3.activity.customView;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.attr.ids.ThemeAttrIds;
import app.cache.util.AppUtils;

import tw.free.music.downloader.mp3.download.R;

public class DetailTopBar extends FrameLayout {

    @BindView(R.id.a2v)
    public View mBackg;
    @BindView(R.id.m3)
    public ImageView mIvRightIcon;
    @BindView(R.id.m4)
    public ImageView mIvRightIcon2;
    @BindView(R.id.m2)
    public ImageView mIvLeftIcon2;

    @BindView(R.id.zc)
    public TextView mTvMidTitle;
    @BindView(R.id.zd)
    public TextView mTvMidTitle2;
    @BindView(R.id.ze)
    public TextView mTvRight;

    @BindView(R.id.view_bar_status)
    public View mViewStatus;
    @BindView(R.id.m1)
    public ImageView mIvLeftIcon;

    public DetailTopBarRightClickListener rightClickListener;
    public DetailTopBarLeftClickListener leftClickListener;
    /**
     * Cast to Activity for the default back action, so it must be an Activity when no left
     * listener is set.
     */
    public Context context;


    public void setBarThemeClickListener(DetailTopBarThemeClickListener baseTopBarThemeClickListener) {

    }

    public DetailTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.applyAttributes(attrs);
    }

    public DetailTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.applyAttributes(attrs);
    }

    /**
     * Inflation and binding come first, because mViewStatus is null until ButterKnife.bind fills
     * it.
     */
    public final void applyAttributes(AttributeSet attrs) {
        LayoutInflater.from(this.context).inflate(R.layout.ds, this);
        ButterKnife.bind(this, this);
        TypedArray a = this.getContext().obtainStyledAttributes(attrs, ThemeAttrIds.bottomNavAttrIds);
        // Index 12 is a position in ThemeAttrIds.bottomNavAttrIds and must match that array. It
        // defaults to false, which leaves the status view as the layout defines it.
        boolean showStatus = a.getBoolean(12, false);

        a.recycle();
        if (showStatus) {
            AppUtils.showViewWithHeight(this.context, this.mViewStatus);
        }
    }

    /**
     * percent is used directly as the View alpha, from 0 (transparent) to 1 (opaque). For example,
     * with 0.4 the background is drawn at 40%, and so is the main title unless isImageTitle is
     * true. mTvMidTitle2 is never faded here.
     */
    public void setHeaderAlpha(float percent, boolean isThemeWhite, boolean isImageTitle) {
        mBackg.setAlpha(percent);
        if (!isImageTitle)
            mTvMidTitle.setAlpha(percent);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * The left ids m1 and m2 and the right ids ze, m3 and m4 share this handler. It is reached
     * through the debounced listeners attached by DetailTopBar_ViewBinding.
     */
    @OnClick({R.id.m1, R.id.m2, R.id.ze, R.id.m3, R.id.m4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m1:
            case R.id.m2:
                if (this.leftClickListener != null) {
                    this.leftClickListener.onClick();
                    return;
                } else {
                    ((Activity) this.context).onBackPressed();
                    return;
                }
            case R.id.ze:
            case R.id.m3:
            case R.id.m4:
                if (this.rightClickListener != null) {
                    this.rightClickListener.onRightClick();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Uses alpha instead of visibility. This writes the same property as setHeaderAlpha, so
     * whichever call runs last decides the title's opacity.
     */
    public void setMidTitleVisible(boolean show) {
        if (show) {
            mTvMidTitle.setAlpha(1.0f);
        } else {
            mTvMidTitle.setAlpha(0.0f);
        }
    }

    /**
     * Both left icons change together. INVISIBLE keeps their space, so the titles do not move.
     */
    public void setLeftIconVisivle(boolean show) {
        if (show) {
            this.mIvLeftIcon.setVisibility(View.VISIBLE);
            this.mIvLeftIcon2.setVisibility(View.VISIBLE);

        } else {
            this.mIvLeftIcon.setVisibility(View.INVISIBLE);
            this.mIvLeftIcon2.setVisibility(View.INVISIBLE);

        }
    }


    /**
     * Both right icons change together, each keeping its space when hidden. The right text is not
     * affected.
     */
    public void setRightIconVisivle(boolean show) {
        if (show) {
            this.mIvRightIcon.setVisibility(View.VISIBLE);
            this.mIvRightIcon2.setVisibility(View.VISIBLE);
        } else {
            this.mIvRightIcon.setVisibility(View.INVISIBLE);
            this.mIvRightIcon2.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Ignores null or empty text, so this method can show or change the right text but never hide
     * it.
     */
    public void setRightText(String text) {
        if (!TextUtils.isEmpty(text)) {
            this.mTvRight.setVisibility(View.VISIBLE);
            this.mTvRight.setText(text);
        }
    }


    public void setMidTitleText(String midtext) {
        this.mTvMidTitle.setText(midtext);
    }

    /**
     * The second title is set only here. setHeaderAlpha and setMidTitleVisible leave it unchanged.
     */
    public void setMidTitleText2(String midtext) {
        this.mTvMidTitle2.setText(midtext);
    }

    public void setBarLeftClickListener(DetailTopBarLeftClickListener selectAllListener) {
        this.leftClickListener = selectAllListener;
    }

    public void setBarRightClickListener(DetailTopBarRightClickListener backListener) {
        this.rightClickListener = backListener;
    }

    public interface DetailTopBarThemeClickListener {

    }

    public interface DetailTopBarLeftClickListener {
        public void onClick();
    }

    public interface DetailTopBarRightClickListener {
        void onRightClick();
    }

}
