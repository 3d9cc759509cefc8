// Stand-in for com.bigkoo.convenientbanner.ConvenientBanner (ConvenientBanner, not served here).
// Only the members the app touches. A looping image carousel: a CBLoopViewPager of pages made by
// the app's app.banner.adapter.BannerAdapter, a row of indicator dots (app.banner.indicator
// .PageIndicator) and a timer that turns to the next page.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.view.CBLoopViewPager;

import java.util.ArrayList;
import java.util.List;

import app.banner.adapter.BannerAdapter;
import app.banner.indicator.PageIndicator;
import app.banner.listener.PagerHelper;

public class ConvenientBanner<T> extends FrameLayout {
    /** Items of the pages (for the app: image URLs). */
    public List<T> datas;
    /** Drawable ids of the indicator: [0] unselected, [1] selected. */
    public int[] pageIndicatorId;
    public ArrayList<ImageView> indicatorDots = new ArrayList<>();
    public BannerAdapter pageAdapter;
    public CBLoopViewPager viewPager;
    public LinearLayout indicatorGroup;
    /** Time between two automatic turns, in milliseconds. */
    public long autoTurningTime = 5000;
    public boolean turning;
    public boolean canTurn;
    public boolean canLoop = true;
    public PagerHelper loopScaleHelper;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (viewPager != null && turning && pageAdapter != null && pageAdapter.getItemCount() > 1) {
                int next = loopScaleHelper.getCurrentPosition() + 1;
                if (next >= pageAdapter.getItemCount()) {
                    next = canLoop ? loopScaleHelper.getCurrentPosition() : 0;
                }
                viewPager.smoothScrollToPosition(next);
                handler.postDelayed(this, autoTurningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new CBLoopViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorGroup = new LinearLayout(context);
        indicatorGroup.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(indicatorGroup, lp);
        loopScaleHelper = new PagerHelper();
    }

    /**
     * Puts one dot per item into the indicator row; the dots follow the current page.
     */
    public ConvenientBanner setPageIndicator(int[] pageIndicatorId) {
        indicatorGroup.removeAllViews();
        indicatorDots.clear();
        this.pageIndicatorId = pageIndicatorId;
        if (datas == null) {
            return this;
        }
        int pad = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(pad, 0, pad, 0);
            int current = loopScaleHelper.getCurrentPosition() % datas.size();
            dot.setImageResource(current == i ? pageIndicatorId[1] : pageIndicatorId[0]);
            indicatorDots.add(dot);
            indicatorGroup.addView(dot);
        }
        loopScaleHelper.listener = new PageIndicator(indicatorDots, pageIndicatorId);
        return this;
    }

    /**
     * Starts turning the pages every autoTurningTime ms (again from now if already turning).
     */
    public ConvenientBanner startTurning(long autoTurningTime) {
        if (turning) {
            stopTurning();
        }
        canTurn = true;
        this.autoTurningTime = autoTurningTime;
        turning = true;
        handler.postDelayed(turnTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        handler.removeCallbacks(turnTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTurning();
    }
}
