/*
 * Fetches the next podcast page for the speaker fragment when the list reaches its end. An empty
 * list ends load-more at once with success. Otherwise position, which SpeakerRefreshListener
 * resets to 1, is incremented first, so the first load-more after a refresh requests page 2.
 */
package app.ui.fragment.click;

import com.tw.mp3.activity.fragment.SpeakerFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class SpeakerLoadMoreListener implements OnLoadMoreListener {
    public final SpeakerFragment speakerFragment;

    public SpeakerLoadMoreListener(SpeakerFragment speakerFragment) {
        this.speakerFragment = speakerFragment;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        SpeakerFragment fragment = speakerFragment;
        if (fragment.typeAdapter.getData().size() == 0) {
            fragment.mSmartRefresh.finishLoadMore(true);
        } else {
            fragment.position++;
            fragment.presenter.loadMore(fragment.position);
        }
    }
}
