package app.ui.listener;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tw.mp3.activity.activity.HomePageActivity;
import com.tw.mp3.activity.activity.MySonglistDetailsActivity;

/**
 * A tapped song list of the user's own opens it (type 0).
 */
public final class LocalSongClickListener implements OnItemClickListener {
    public final HomePageActivity activity;

    public LocalSongClickListener(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Type 0 sets the user's own lists apart from the collected lists (type 2) that open from
        // the same page. Items come from mLocalAdapter.
        activity.startActivity(new Intent(activity, MySonglistDetailsActivity.class)
                .putExtra("INTENT_KEY", 0)
                .putExtra("INTENT_KEY2", (Parcelable) activity.mLocalAdapter.getItem(position)));
    }
}
