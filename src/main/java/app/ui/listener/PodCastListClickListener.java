package app.ui.listener;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tw.mp3.activity.activity.PodCastActivity;
import com.tw.mp3.activity.activity.PodCastDetailsActivity;

/**
 * A tapped podcast of a category opens its episodes.
 */
public final class PodCastListClickListener implements OnItemClickListener {
    public final PodCastActivity activity;

    public PodCastListClickListener(PodCastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items come from the activity's adapter and must be Parcelable. The single INTENT_KEY
        // extra matches what the speaker tab sends for a podcast.
        activity.startActivity(new Intent(activity, PodCastDetailsActivity.class)
                .putExtra("INTENT_KEY", (Parcelable) activity.adapter.getItem(position)));
    }
}
