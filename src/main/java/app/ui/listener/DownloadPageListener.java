package app.ui.listener;

import com.tw.mp3.activity.activity.DownloadActivity;

public class DownloadPageListener implements d.n0.a.e.b {
	public final DownloadActivity activity;
	
	public DownloadPageListener(DownloadActivity activity) {
		this.activity = activity;
	}
	
	// Switches the pager to the selected tab
	@Override
	public void b(int position) {
		activity.mPager.setCurrentItem(position);
	}
	
	/**
	 * Left empty: only b(position) moves the pager.
	 */
	@Override
	public void a(int position) {
	
	}
}
