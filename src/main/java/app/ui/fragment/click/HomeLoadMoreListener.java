package app.ui.fragment.click;

import com.tw.mp3.activity.fragment.HomeYeFragment;

public final class HomeLoadMoreListener implements d.j1.a.b.d.e.e_2 {
    public final HomeYeFragment fragment;

    @Override
    public final void a(d.j1.a.b.d.b.f_2 refreshLayout) {
        HomeYeFragment fragment = this.fragment;
        // With an empty list, the page stays unchanged and the refresh layout gets j(true).
        if (fragment.friendAdapter.getData().size() == 0) {
            fragment.mSmartRefresh.j(true);
        } else {
            // The page is incremented before the request, so page 1 requests page 2.
            fragment.page++;
            fragment.presenter.loadPage(fragment.user.getId(), fragment.page);
        }
    }

    public HomeLoadMoreListener(HomeYeFragment fragment) {
        this.fragment = fragment;
    }
}
