package app.ui.listener;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tw.mp3.activity.activity.HomePageActivity;
import com.tw.mp3.activity.activity.MySonglistDetailsActivity;

/**
 * A tapped collected song list opens it as an online list (type 2).
 */
public final class CollSongClickListener implements OnItemClickListener {
    public final HomePageActivity activity;

    public CollSongClickListener(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items come from mCollAdapter and must be Parcelable for the cast. Type 2 matches the
        // other online lists, while the user's own lists send 0.
        activity.startActivity(new Intent(activity, MySonglistDetailsActivity.class)
                .putExtra("INTENT_KEY", 2)
                .putExtra("INTENT_KEY2", (Parcelable) activity.mCollAdapter.getItem(position)));
    }
}
