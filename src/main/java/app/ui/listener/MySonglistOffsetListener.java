/*
 * Fades the details screen's title background and top bar header as the app bar collapses. The
 * alpha is the scrolled distance divided by a height difference computed from the top bar, the
 * collapsing toolbar's height and a threshold.
 */
package app.ui.listener;

import com.google.android.material.appbar.AppBarLayout;
import com.tw.mp3.activity.activity.MySonglistDetailsActivity;

import app.util2.StringUtils;

public final class MySonglistOffsetListener implements AppBarLayout.OnOffsetChangedListener {
	
	public final MySonglistDetailsActivity activity;
	public final int threshold;
	
	public MySonglistOffsetListener(MySonglistDetailsActivity activity, int threshold) {
		this.activity = activity;
		this.threshold = threshold;
	}
	
	@Override
	public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
		// The offset is zero when the bar is expanded and negative while it collapses, so negating
		// it gives a positive distance; for example, an offset of -100 over a difference of 200
		// gives alpha 0.5.
		activity.mTitleBackg.setAlpha(-(float) verticalOffset / StringUtils.heightDifference(activity.mDetailTopbar, activity.mColltoolbar.getHeight(), threshold));
		// List types 3, 6 and 7 pass true as the header call's third argument.
		activity.mDetailTopbar.setHeaderAlpha(-(float) verticalOffset / StringUtils.heightDifference(activity.mDetailTopbar, activity.mColltoolbar.getHeight(), threshold), false, activity.listType == 3 || activity.listType == 6 || activity.listType == 7);
	}
}
