package app.ui.listener;

import com.google.android.material.appbar.AppBarLayout;
import com.tw.mp3.activity.activity.FireBaseSonglistDetailsActivity;

import app.util2.StringUtils;

/**
 * 上部移动和应用栏高度跟踪变化的视图
 */
public final class FireBaseSonglistOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final FireBaseSonglistDetailsActivity activity;
    public final int scrollRange;

    public FireBaseSonglistOffsetListener(FireBaseSonglistDetailsActivity activity, int scrollRange) {
        this.activity = activity;
        this.scrollRange = scrollRange;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        FireBaseSonglistDetailsActivity theActivity = activity;

        int totalScroll = scrollRange;
        int toolbarHeight = theActivity.mColltoolbar.getHeight();
        // verticalOffset is 0 when expanded and negative when scrolled up, so negating it gives a
        // rising value. An offset of -150 over a span of 300 gives alpha 0.5. The division is in
        // float, so a zero span yields Infinity or NaN rather than an exception.
        float alpha = -(float) verticalOffset / StringUtils.heightDifference(theActivity.mDetailTopbar, toolbarHeight, totalScroll);// 视图上移的高度并且 / 开始和最终移动的距离
        theActivity.mTitleBackg.setAlpha(alpha);

        toolbarHeight = theActivity.mColltoolbar.getHeight();
        alpha = -(float) verticalOffset / StringUtils.heightDifference(theActivity.mDetailTopbar, toolbarHeight, totalScroll);// 视图上移的高度并且 / 开始和最终移动的距离
        int songType = theActivity.songlistType;
        // Type 0 passes true only for the first flag and type 3 only for the second; every other
        // type passes false for both.
        theActivity.mDetailTopbar.setHeaderAlpha(alpha, songType == 0, songType == 3);
    }
}
