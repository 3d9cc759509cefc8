package app.ui.fragment.click;

import com.tw.mp3.activity.fragment.MomentsFragment;

public final class MomentsRefreshListener implements d.j1.a.b.d.e.f_2 {
    public final MomentsFragment momentsFragment;

    public MomentsRefreshListener(MomentsFragment momentsFragment) {
        this.momentsFragment = momentsFragment;
    }

    @Override
    public final void a(d.j1.a.b.d.b.f_2 refreshLayout) {
        MomentsFragment fragment = momentsFragment;
        // Refresh goes back to the first page and resets maxItems to 1 alongside it.
        fragment.maxItems = 1;
        fragment.presenter.loadPage(1);
    }
}
