package app.ui.fragment.click;

import com.tw.mp3.activity.fragment.SingerDetailFragment;

public final class SingerLoadMoreListener implements d.j1.a.b.d.e.e_2 {
	public final SingerDetailFragment fragment;
	@Override
	public final void a(final d.j1.a.b.d.b.f_2 refreshLayout) {
		SingerDetailFragment fragment = this.fragment;
		// With an empty list, no page is requested and j(true) is called instead. Otherwise
		// pageIndex goes up by one before the load, for example 2 to 3.
		if (fragment.musicAdapter.getData().size() == 0) {
			fragment.mSmartRefresh.j(true);
		} else {
			fragment.pageIndex++;
			fragment.presenter.loadMusic(fragment.pageIndex, fragment.singerId, fragment.resType);
		}
	}
	public SingerLoadMoreListener(final SingerDetailFragment fragment) {
		this.fragment = fragment;
	}
}
