package app.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 滑动状态
 */
public class BannerSwipeState implements ViewPager.PageTransformer {
    /**
     * Start point of a swipe. Both values are zero until set.
     */
    public float startY = 0;
    public float startX = 0;

    /**
     * Pages keep their place and size; BannerPageChangeListener layers them by Z.
     */
    @Override
    public void transformPage(View page, float position) {
    }
}
