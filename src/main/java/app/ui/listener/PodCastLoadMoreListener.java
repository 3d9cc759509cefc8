package app.ui.listener;

import com.tw.mp3.activity.activity.PodCastActivity;

public final class PodCastLoadMoreListener implements d.j1.a.b.d.e.e_2 {
	
	public final PodCastActivity activity;
	
	public PodCastLoadMoreListener(PodCastActivity activity) {
		this.activity = activity;
	}
	
	// Loads the next page, or stops loading when the list is empty
	@Override
	public final void a(d.j1.a.b.d.b.f_2 refLayout) {
		// With nothing loaded, j(true) is called and no page is requested.
		if (activity.adapter.getData().size() == 0) {
			activity.mSmartRefresh.j(true);
		} else {
			// Page advances before the request, so after a refresh to 1 this asks for 2.
			activity.page++;
			activity.typedPresenter.loadPodcasts(activity.page, activity.secondExtra);
		}
	}
	
}
