/*
 * Reloads the speaker fragment's podcasts on pull-to-refresh, setting the shared position counter
 * back to 1 before asking the presenter for that page.
 */
package app.ui.fragment.click;

import com.tw.mp3.activity.fragment.SpeakerFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class SpeakerRefreshListener implements OnRefreshListener {
    public final SpeakerFragment speakerFragment;

    public SpeakerRefreshListener(SpeakerFragment speakerFragment) {
        this.speakerFragment = speakerFragment;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        SpeakerFragment fragment = speakerFragment;
        fragment.position = 1;
        fragment.presenter.loadMore(fragment.position);
    }
}
