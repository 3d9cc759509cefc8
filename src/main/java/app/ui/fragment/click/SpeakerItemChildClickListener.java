/*
 * Hands the podcast at the tapped position to the fragment presenter's addEntity whenever a child
 * view of a row is clicked. The view id is not checked, so every registered child view leads to
 * the same call.
 */
package app.ui.fragment.click;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tw.mp3.activity.fragment.SpeakerFragment;

/**
 * 封装点击Speaker列表中Item的子View逻辑
 *
 */
public final class SpeakerItemChildClickListener implements OnItemChildClickListener {
    public final SpeakerFragment fragment;

    public SpeakerItemChildClickListener(SpeakerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        fragment.presenter.addEntity(fragment.podcastAdapter.getItem(position));
    }
}
