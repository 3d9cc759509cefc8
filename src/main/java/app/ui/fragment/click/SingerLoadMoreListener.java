/*
 * Loads the next page of a singer's songs when SingerDetailFragment's refresh layout asks for
 * more. It moves the fragment's pageIndex forward and passes it to the presenter with the current
 * singerId and resType.
 */
package app.ui.fragment.click;

import com.tw.mp3.activity.fragment.SingerDetailFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class SingerLoadMoreListener implements OnLoadMoreListener {
	public final SingerDetailFragment fragment;
	@Override
	public final void onLoadMore(final RefreshLayout refreshLayout) {
		SingerDetailFragment fragment = this.fragment;
		// With an empty list, nothing is requested and the footer is closed at once with success
		// true, so paging never continues from an empty first page.
		if (fragment.musicAdapter.getData().size() == 0) {
			fragment.mSmartRefresh.finishLoadMore(true);
		} else {
			// pageIndex is increased before the request, for example from 1 to 2, so the presenter
			// gets the page being fetched.
			fragment.pageIndex++;
			fragment.presenter.loadSingerSongs(fragment.pageIndex, fragment.singerId, fragment.resType);
		}
	}
	public SingerLoadMoreListener(final SingerDetailFragment fragment) {
		this.fragment = fragment;
	}
}
