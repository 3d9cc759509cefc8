package app.ui.listener;

import com.tw.mp3.activity.activity.ListCategoryActivity;

public final class ListCategoryLoadMoreListener implements d.j1.a.b.d.e.e_2 {
	
	public final ListCategoryActivity activity;
	
	public ListCategoryLoadMoreListener(ListCategoryActivity activity) {
		this.activity = activity;
	}
	
	// Loads the next page, or stops loading when the list is empty
	@Override
	public final void a(d.j1.a.b.d.b.f_2 refLayout) {
		// Empty data means no page has loaded, so j(true) is called instead.
		if (activity.adapter.getData().size() == 0) {
			activity.mSmartRefresh.j(true);
		} else {
			// Page advances before the request. songList must be non-null, since its id selects
			// the category.
			activity.page++;
			activity.typedPresenter.loadCategoryList(activity.songList.getId(), activity.page);
		}
	}
	
}
