/*
 * Fades in the singer details screen's title background and top-bar header as the app bar
 * collapses. Both get the same ratio. The activity and a position are captured at construction and
 * passed to StringUtils.heightDifference, whose result divides the distance scrolled.
 */
package app.ui.listener;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.tw.mp3.activity.activity.YtSingerDetailsActivity;
import com.tw.mp3.activity.customView.DetailTopBar;

import app.util2.StringUtils;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final YtSingerDetailsActivity activity;
    public final int position;

    /**
     * AppBar 偏移事件
     */
    public AppBarOffsetListener(YtSingerDetailsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        YtSingerDetailsActivity a = activity;
        int pos = position;

        View titleBg = a.mTitleBackg;
        // AppBarLayout reports 0 when fully expanded and negative values as it collapses, so
        // negating gives the distance scrolled; for example, -150 over a difference of 300 gives
        // alpha 0.5.
        float heightOffset = -(float) verticalOffset;

        int headerHeight = a.mColltoolbar.getHeight();
        float heightDiff = StringUtils.heightDifference(a.mDetailTopbar, headerHeight, pos);
        float title = heightOffset / heightDiff;
        titleBg.setAlpha(title);

        DetailTopBar topBar = a.mDetailTopbar;
        headerHeight = a.mColltoolbar.getHeight();
        heightDiff = StringUtils.heightDifference(a.mDetailTopbar, headerHeight, pos);
        float header = heightOffset / heightDiff;
        topBar.setHeaderAlpha(header, false, false);
    }
}
