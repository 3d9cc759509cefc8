package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tw.mp3.activity.activity.MCommentActivity;
import com.tw.mp3.activity.activity.MsgListActivity;
import com.tw.mp3.bean.MsgEntity;

/**
 * A tapped message that links to a post (jump 1) opens that post's comments.
 */
public final class MsgItemClickListener implements OnItemClickListener {
    public final MsgListActivity activity;

    public MsgItemClickListener(MsgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MsgEntity message = activity.messageListAdapter.getItem(position);
        // getJump may be null, so the check comes first to avoid unboxing null. Any other jump
        // does nothing. The message's own id is sent with type 6.
        if (message.getJump() != null && message.getJump() == 1) {
            activity.startActivity(new Intent(activity, MCommentActivity.class)
                    .putExtra("INTENT_KEY", 6)
                    .putExtra("INTENT_KEY2", message.getId()));
        }
    }
}
