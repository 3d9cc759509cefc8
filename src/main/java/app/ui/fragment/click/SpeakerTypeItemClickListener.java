package app.ui.fragment.click;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tw.mp3.activity.activity.PodCastActivity;
import com.tw.mp3.activity.fragment.SpeakerFragment;
import com.tw.mp3.bean.BokeEntity;

/**
 * A tapped podcast category opens all of its podcasts (its name, then its id).
 */
public final class SpeakerTypeItemClickListener implements OnItemClickListener {
    public final SpeakerFragment fragment;

    public SpeakerTypeItemClickListener(SpeakerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes typeAdapter, not the adapter argument.
        BokeEntity category = fragment.typeAdapter.getItem(position);
        // The name goes under INTENT_KEY and the id under INTENT_KEY2. Swapping them changes what
        // the podcast list receives.
        fragment.startActivity(new Intent(fragment.requireActivity(), PodCastActivity.class)
                .putExtra("INTENT_KEY", category.getName())
                .putExtra("INTENT_KEY2", category.getId()));
    }
}
