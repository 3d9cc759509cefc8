/*
 * Handles pull-to-refresh on the podcast list by setting the activity's shared page counter back
 * to 1 and reloading that page with the same extra used for loading more.
 */
package app.ui.listener;

import com.tw.mp3.activity.activity.PodCastActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class PodCastRefreshListener2 implements OnRefreshListener {
	
	public final PodCastActivity activity;
	
	public PodCastRefreshListener2(PodCastActivity activity) {
		this.activity = activity;
	}
	
	// Reloads from the first page
	@Override
	public final void onRefresh(RefreshLayout refLayout) {
		activity.page = 1;
		activity.typedPresenter.loadSongs(activity.page, activity.secondExtra);
	}
	
}
