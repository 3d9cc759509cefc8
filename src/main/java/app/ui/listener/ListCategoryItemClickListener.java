package app.ui.listener;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tw.mp3.activity.activity.ListCategoryActivity;
import com.tw.mp3.activity.activity.MySonglistDetailsActivity;

/**
 * A tapped song list of a category opens its songs (an online list, type 2).
 */
public final class ListCategoryItemClickListener implements OnItemClickListener {
    public final ListCategoryActivity activity;

    public ListCategoryItemClickListener(ListCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items of this activity's adapter must be Parcelable for the cast. Type 2 is also sent by
        // the collected lists and the song list fragments.
        activity.startActivity(new Intent(activity, MySonglistDetailsActivity.class)
                .putExtra("INTENT_KEY", 2)
                .putExtra("INTENT_KEY2", (Parcelable) activity.adapter.getItem(position)));
    }
}
