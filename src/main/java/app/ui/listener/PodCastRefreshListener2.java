package app.ui.listener;

import com.tw.mp3.activity.activity.PodCastActivity;

public final class PodCastRefreshListener2 implements d.j1.a.b.d.e.f_2 {
	
	public final PodCastActivity activity;
	
	public PodCastRefreshListener2(PodCastActivity activity) {
		this.activity = activity;
	}
	
	// Reloads from the first page
	@Override
	public final void a(d.j1.a.b.d.b.f_2 refLayout) {
		// Resetting to 1 makes the next load-more request page 2.
		activity.page = 1;
		activity.typedPresenter.loadPodcasts(activity.page, activity.secondExtra);
	}
	
}
