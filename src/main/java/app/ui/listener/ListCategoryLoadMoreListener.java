/*
 * Handles the load-more gesture on a category list by asking the activity's presenter for the next
 * page of the song list's categories, using the page counter kept on the activity.
 */
package app.ui.listener;

import com.tw.mp3.activity.activity.ListCategoryActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class ListCategoryLoadMoreListener implements OnLoadMoreListener {
	
	public final ListCategoryActivity activity;
	
	public ListCategoryLoadMoreListener(ListCategoryActivity activity) {
		this.activity = activity;
	}
	
	// Loads the next page, or stops loading when the list is empty
	@Override
	public final void onLoadMore(RefreshLayout refLayout) {
		if (activity.adapter.getData().size() == 0) {
			activity.mSmartRefresh.finishLoadMore(true);
		} else {
			// Raised before the request, so the presenter receives the new page number; for
			// example, page 1 becomes 2.
			activity.page++;
			activity.typedPresenter.getCategoryList(activity.songList.getId(), activity.page);
		}
	}
	
}
