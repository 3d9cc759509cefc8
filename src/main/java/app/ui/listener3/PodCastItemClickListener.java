package app.ui.listener3;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tw.mp3.activity.activity.PodCastDetailsActivity;
import com.tw.mp3.bean.BokeEntity;
import com.tw.mp3.madapter.TypePodCastAdapter;

/**
 * A tapped podcast in a category row opens its episodes. position indexes the row's podcasts.
 */
public final class PodCastItemClickListener implements OnItemClickListener {
    public final TypePodCastAdapter adapter;
    public final BokeEntity category;

    public PodCastItemClickListener(TypePodCastAdapter adapter, BokeEntity category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The podcast is read from the category's own data list, not from the adapter argument.
        // That list and the row's shown items must therefore stay in the same order.
        Intent intent = new Intent(adapter.getContext(), PodCastDetailsActivity.class)
                .putExtra("INTENT_KEY", (Parcelable) category.getData().get(position));
        adapter.getContext().startActivity(intent);
    }
}
