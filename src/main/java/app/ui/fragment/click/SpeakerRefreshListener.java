package app.ui.fragment.click;

import com.tw.mp3.activity.fragment.SpeakerFragment;

public final class SpeakerRefreshListener implements d.j1.a.b.d.e.f_2 {
    public final SpeakerFragment speakerFragment;

    public SpeakerRefreshListener(SpeakerFragment speakerFragment) {
        this.speakerFragment = speakerFragment;
    }

    @Override
    public final void a(d.j1.a.b.d.b.f_2 refreshLayout) {
        SpeakerFragment fragment = speakerFragment;
        // position is the page counter. Refresh resets it to 1 and load-more moves it up by one.
        fragment.position = 1;
        fragment.presenter.loadPodcasts(fragment.position);
    }
}
