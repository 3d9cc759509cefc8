/*
 * Restarts a singer's song list from page 1 on pull-to-refresh. It resets the fragment's pageIndex
 * so that the next load-more asks for page 2.
 */
package app.ui.fragment.click;

import com.tw.mp3.activity.fragment.SingerDetailFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class SingerRefreshListener implements OnRefreshListener {
	public final SingerDetailFragment fragment;
	@Override
	public final void onRefresh(final RefreshLayout refreshLayout) {
		SingerDetailFragment fragment = this.fragment;
		// reload from the first page
		fragment.pageIndex = 1;
		// The literal 1 matches the pageIndex just set, and singerId and resType keep the current
		// query.
		fragment.presenter.loadSingerSongs(1, fragment.singerId, fragment.resType);
	}

	public SingerRefreshListener(final SingerDetailFragment fragment) {
		this.fragment = fragment;
	}
}
