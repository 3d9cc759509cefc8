package app.ui.fragment.click;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tw.mp3.activity.activity.MCommentActivity;
import com.tw.mp3.activity.fragment.MomentsFragment;

/**
 * A tapped post in the moments feed opens its comments; the changed post comes back to the
 * fragment's onActivityResult (request 123).
 */
public final class MomentsItemClickListener implements OnItemClickListener {
    public final MomentsFragment fragment;

    public MomentsItemClickListener(MomentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // INTENT_KEY 4 is the value the home page and the user's own posts also send. The cast
        // requires friendAdapter items to be Parcelable. Request code 123 must match what
        // onActivityResult checks.
        fragment.startActivityForResult(new Intent(fragment.requireActivity(), MCommentActivity.class)
                .putExtra("INTENT_KEY", 4)
                .putExtra("INTENT_KEY2", (Parcelable) fragment.friendAdapter.getItem(position)), 123);
    }
}
