/*
 * Does the same collapse fade for the pager version of the song list details: the negated app bar
 * offset, divided by a height difference from the top bar, toolbar height and threshold, sets both
 * alphas.
 */
package app.ui.listener;

import com.google.android.material.appbar.AppBarLayout;
import com.tw.mp3.activity.activity.MySonglistDetailsPagerActivity;

import app.util2.StringUtils;

public final class MySonglistPagerOffsetListener implements AppBarLayout.OnOffsetChangedListener {
	
	public final MySonglistDetailsPagerActivity activity;
	public final int threshold;
	
	public MySonglistPagerOffsetListener(MySonglistDetailsPagerActivity activity, int threshold) {
		this.activity = activity;
		this.threshold = threshold;
	}
	
	@Override
	public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
		activity.mTitleBackg.setAlpha(-(float) verticalOffset / StringUtils.heightDifference(activity.mDetailTopbar, activity.mColltoolbar.getHeight(), threshold));
		// The third argument is always false here, with no list type check.
		activity.mDetailTopbar.setHeaderAlpha(-(float) verticalOffset / StringUtils.heightDifference(activity.mDetailTopbar, activity.mColltoolbar.getHeight(), threshold), false, false);
		
	}
}
