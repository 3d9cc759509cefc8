package app.ui.fragment.click;

import com.tw.mp3.activity.fragment.SingerDetailFragment;

/**
 * Pull-to-refresh resets pageIndex to 1 and reloads page 1 with the same singerId and resType.
 */
public final class SingerRefreshListener implements d.j1.a.b.d.e.f_2 {
	public final SingerDetailFragment fragment;
	@Override
	public final void a(final d.j1.a.b.d.b.f_2 refreshLayout) {
		SingerDetailFragment fragment = this.fragment;
		// reload from the first page
		fragment.pageIndex = 1;
		fragment.presenter.loadMusic(1, fragment.singerId, fragment.resType);
	}

	public SingerRefreshListener(final SingerDetailFragment fragment) {
		this.fragment = fragment;
	}
}
