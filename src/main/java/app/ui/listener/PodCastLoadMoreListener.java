/*
 * Handles load-more on the podcast list: with no rows it just ends the load-more state; otherwise
 * it raises the activity's page counter and asks the presenter for that page with the activity's
 * second extra.
 */
package app.ui.listener;

import com.tw.mp3.activity.activity.PodCastActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class PodCastLoadMoreListener implements OnLoadMoreListener {
	
	public final PodCastActivity activity;
	
	public PodCastLoadMoreListener(PodCastActivity activity) {
		this.activity = activity;
	}
	
	// Loads the next page, or stops loading when the list is empty
	@Override
	public final void onLoadMore(RefreshLayout refLayout) {
		if (activity.adapter.getData().size() == 0) {
			activity.mSmartRefresh.finishLoadMore(true);
		} else {
			// This counter is the same field the refresh listener resets to 1, so paging restarts
			// after a refresh.
			activity.page++;
			activity.typedPresenter.loadSongs(activity.page, activity.secondExtra);
		}
	}
	
}
