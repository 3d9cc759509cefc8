package app.ui.listener;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tw.mp3.activity.activity.LeaderBoardActivity;
import com.tw.mp3.activity.activity.MySonglistDetailsActivity;

/**
 * A tapped chart opens its songs (type 6); its rank (1 for the first) picks the header's look.
 */
public final class LeaderBoardItemClickListener implements OnItemClickListener {
    public final LeaderBoardActivity activity;

    public LeaderBoardItemClickListener(LeaderBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The rank is position + 1, so position 0 sends 1 and position 2 sends 3. Type 6 differs
        // from the 2 that plain song lists send.
        activity.startActivity(new Intent(activity, MySonglistDetailsActivity.class)
                .putExtra("INTENT_KEY", 6)
                .putExtra("INTENT_KEY2", (Parcelable) activity.adapter.getItem(position))
                .putExtra("INTENT_KEY3", position + 1));
    }
}
