// Stand-in for com.bigkoo.convenientbanner.view.CBLoopViewPager (ConvenientBanner, not served here).
// The banner's page list: a horizontal RecyclerView; paging comes from the snap helper that
// app.banner.listener.PagerHelper attaches to it.
package com.bigkoo.convenientbanner.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CBLoopViewPager extends RecyclerView {

    public CBLoopViewPager(Context context) {
        this(context, null);
    }

    public CBLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }
}
