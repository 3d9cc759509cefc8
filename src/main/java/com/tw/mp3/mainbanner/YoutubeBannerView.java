/*
 * A custom layout that wraps a `ViewPager` to show a carousel of song-list artwork that advances
 * by itself. The constructor builds the pager with a negative page margin, a page transformer, a
 * touch listener and a page-change listener. Auto-play uses one `Handler`: `autoPlayTask` moves
 * one page forward and re-posts itself through `restartAutoPlay`. Focus, attach and detach
 * callbacks start or stop that loop. `LoopPagerAdapter` reports a near-endless page count and maps
 * each page position onto the real items by modulo.
 */
package com.tw.mp3.mainbanner;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.SongListEntity;

import app.banner.BannerClickListener;
import app.banner.BannerItemHolder;
import app.banner.BannerPageChangeListener;
import app.banner.BannerSwipeState;
import app.banner.BannerTouchListener;
import app.cache.util.AppUtils;

import java.util.List;

import tw.free.music.downloader.mp3.download.R;

public class YoutubeBannerView<T> extends RelativeLayout {
    public ViewPager viewPager;
    public LoopPagerAdapter<T> pagerAdapter;


    public float itemHeight;
    public boolean nesting;
    public boolean autoPlay;
    public long autoPlayDelay;
    public boolean infinite;
    public boolean userTouching = false;
    public Handler handler = new Handler();

    public Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            // While `userTouching` is true, the task neither advances nor re-posts, so the loop
            // stays stopped until something calls `restartAutoPlay` again.
            if (YoutubeBannerView.this.autoPlay && !userTouching) {
                int next = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(next, true);
                restartAutoPlay();
            }
        }
    };

    public YoutubeBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Context context;

    public YoutubeBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Must run first, because `infinite`, `nesting` and `itemHeight` are read further down in
        // this constructor.
        initDefaults(context);
        this.viewPager = new ViewPager(this.context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT , LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.addView(viewPager, params);
        // A negative margin of `dp_70` makes neighbouring pages overlap by that amount, so the
        // edges of adjacent pages show beside the current one.
        this.viewPager.setPageMargin(-this.context.getResources().getDimensionPixelOffset(R.dimen.dp_70));
        pagerAdapter = new LoopPagerAdapter<T>(infinite);

        BannerSwipeState transformer = new BannerSwipeState();
        viewPager.setPageTransformer(true, transformer);
        viewPager.setOnTouchListener(new BannerTouchListener(this));
        // Keeps up to five pages on each side of the current one alive instead of recreating them.
        viewPager.setOffscreenPageLimit(5);
        // Must come after `addView`, because `setNesting` edits the pager's layout params, which
        // are set there.
        setNesting(nesting);
        restartAutoPlay();
        viewPager.addOnPageChangeListener(new BannerPageChangeListener(this));


    }

    public final void initDefaults(Context context) {
        infinite = true;
        autoPlay = true;
        nesting = true;
        itemHeight = context.getResources().getDimension(R.dimen.dp_140);
        // Milliseconds between automatic page advances.
        autoPlayDelay = 3000;
    }

    public void restartAutoPlay() {
        // Clearing every pending message on this handler first means repeated calls leave at most
        // one queued `autoPlayTask`.
        handler.removeCallbacksAndMessages(null);
        if (autoPlay) {
            handler.postDelayed(autoPlayTask, autoPlayDelay);
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            restartAutoPlay();
        } else {
            // Stops advancing while the window lacks focus.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes pending ticks so the handler holds no posted runnable after the view leaves the
        // window.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    public void setNesting(boolean nesting) {
        this.nesting = nesting;
        // When nesting, child clipping is off so pages can draw beyond the pager's bounds.
        setClipChildren(!nesting);
        if (this.nesting) {
            View firstChild = viewPager;
            ViewGroup.LayoutParams params = firstChild.getLayoutParams();
            // The pager's width is set to the pixel value of `dp_140`.
            params.width = (int) this.itemHeight;
        }
    }


    public void setOnPageClickListener(OnPageClickListener listener) {
        this.pageClickListener = listener;
        // Stored on both this view and the adapter; `pagerAdapter` always exists because the
        // constructor creates it.
        pagerAdapter.clickListener = listener;
    }

    //------------------------------内部类--------------------------------
    public static class LoopPagerAdapter<T> extends PagerAdapter {
        public boolean looping;
        public boolean needsRefresh = false;
        public BannerItemHolder bannerHolder;
        public List<T> items;
        public OnPageClickListener clickListener;

        public LoopPagerAdapter(boolean looping) {
            this.looping = looping;
        }

        /**
         * Returns 0 when `items` is null, which also makes `getCount` return 0.
         */
        public int getRealCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Identity check, because `instantiateItem` returns the page view itself as the key
            // object.
            return view == o;
        }

        @Override
        public int getItemPosition(Object object) {
            // When `needsRefresh` is true, every page reports `POSITION_NONE`, so a data-set
            // change destroys and rebuilds all pages.
            return needsRefresh ? POSITION_NONE : super.getItemPosition(object);
        }

        @Override
        public int getCount() {
            if (looping) {
                // When looping, `Integer.MAX_VALUE` pages let the user swipe almost without end;
                // with no items the count is 0, so no page is created.
                return getRealCount() == 0 ? 0 : Integer.MAX_VALUE;
            } else {
                return getRealCount();
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // One shared holder serves every page, and its `imageView` is reassigned to each newly
            // inflated page before the image load targets it. `bannerHolder` must be set before
            // the first page is built.
            BannerItemHolder holder = bannerHolder;
            View view = LayoutInflater.from(holder.context).inflate(R.layout.db, container, false);
            holder.imageView = (ImageView) view.findViewById(R.id.m7);
            // Tags the view with the raw pager position, not the modulo item index.
            view.setTag(position);
            view.setOnClickListener(new BannerClickListener(this, position));
            if (items == null || items.size() == 0) {
                view = null;
            } else {
                // The raw position wraps onto the real list; for example, position 7 with 3 items
                // gives index 1.
                T item = items.get(position % getRealCount());
                // Items are expected to be `SongListEntity`; any other type throws
                // `ClassCastException` here.
                SongListEntity entity = (SongListEntity) item;
                AppUtils.getImageRequestForContext(BaseApp.getInstance()).load(entity.getPic()).placeholder(R.drawable.er).error(R.drawable.er).into(bannerHolder.imageView);
            }
            container.addView(view);
            return view;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that `instantiateItem` returned.
            container.removeView((View) object);
        }


    }

    public interface OnPageClickListener {
    }

    public OnPageClickListener pageClickListener;
}
