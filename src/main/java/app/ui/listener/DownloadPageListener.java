/*
 * Connects a tab strip to the download screen's pager: picking a tab moves the pager to the same
 * index, and picking the current tab again does nothing.
 */
package app.ui.listener;

import com.tw.mp3.activity.activity.DownloadActivity;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class DownloadPageListener implements OnTabSelectListener {
	public final DownloadActivity activity;
	
	public DownloadPageListener(DownloadActivity activity) {
		this.activity = activity;
	}
	
	// Switches the pager to the selected tab
	@Override
	public void onTabSelect(int position) {
		activity.mPager.setCurrentItem(position);
	}
	
	@Override
	public void onTabReselect(int position) {
	
	}
}
