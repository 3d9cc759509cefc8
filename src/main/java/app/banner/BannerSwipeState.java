package app.banner;

import androidx.viewpager.widget.ViewPager;

/**
 * 滑动状态
 */
public class BannerSwipeState implements ViewPager.j_2 {
    /**
     * Start point of a swipe. Both values are zero until set.
     */
    public float startY = 0;
    public float startX = 0;
}
