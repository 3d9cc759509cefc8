package app.ui.fragment.click;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tw.mp3.activity.activity.PodCastDetailsActivity;
import com.tw.mp3.activity.fragment.SpeakerFragment;

/**
 * A tapped podcast opens its episodes.
 */
public final class SpeakerPodcastItemClickListener implements OnItemClickListener {
    public final SpeakerFragment fragment;

    public SpeakerPodcastItemClickListener(SpeakerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item comes from podcastAdapter, not the adapter argument. The cast picks the
        // Parcelable overload of putExtra and throws if the item is not Parcelable.
        fragment.startActivity(new Intent(fragment.requireActivity(), PodCastDetailsActivity.class)
                .putExtra("INTENT_KEY", (Parcelable) fragment.podcastAdapter.getItem(position)));
    }
}
