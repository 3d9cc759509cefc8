package app.ui.listener;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tw.mp3.activity.activity.MCommentActivity;
import com.tw.mp3.activity.activity.MineDynamicActivity;

/**
 * A tapped post of the user's own posts opens its comments; the changed post comes back to
 * MineDynamicActivity's onActivityResult (request 123).
 */
public final class FriendItemClickListener implements OnItemClickListener {
    public final MineDynamicActivity activity;

    public FriendItemClickListener(MineDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // This uses the same INTENT_KEY 4 and request code 123 as the feed listeners.
        // MineDynamicActivity must check 123 in onActivityResult to take the changed post back.
        activity.startActivityForResult(new Intent(activity, MCommentActivity.class)
                .putExtra("INTENT_KEY", 4)
                .putExtra("INTENT_KEY2", (Parcelable) activity.adapter.getItem(position)), 123);
    }
}
