package app.ui.fragment.click;

import com.tw.mp3.activity.fragment.HomeYeFragment;

public final class HomeRefreshListener implements d.j1.a.b.d.e.f_2 {
    public final HomeYeFragment fragment;

    @Override
    public final void a(d.j1.a.b.d.b.f_2 refreshLayout) {
        HomeYeFragment fragment = this.fragment;
        // The page is reset before loading, so later load-more calls count up from 1.
        fragment.page = 1;
        fragment.presenter.loadPage(fragment.user.getId(), fragment.page);
    }

    public HomeRefreshListener(HomeYeFragment fragment) {
        this.fragment = fragment;
    }
}
