package app.ui.fragment.click;

import com.tw.mp3.activity.fragment.SpeakerFragment;

public final class SpeakerLoadMoreListener implements d.j1.a.b.d.e.e_2 {
    public final SpeakerFragment speakerFragment;

    public SpeakerLoadMoreListener(SpeakerFragment speakerFragment) {
        this.speakerFragment = speakerFragment;
    }

    @Override
    public final void a(d.j1.a.b.d.b.f_2 refreshLayout) {
        SpeakerFragment fragment = speakerFragment;
        // With no podcasts loaded there is nothing to page past, so the counter stays put and no
        // request goes out.
        if (fragment.typeAdapter.getData().size() == 0) {
            fragment.mSmartRefresh.j(true);
        } else {
            fragment.position++;
            fragment.presenter.loadPodcasts(fragment.position);
        }
    }
}
