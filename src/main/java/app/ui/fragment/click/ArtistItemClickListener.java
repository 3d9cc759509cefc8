package app.ui.fragment.click;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tw.mp3.activity.activity.YtSingerDetailsActivity;
import com.tw.mp3.activity.fragment.MusicVideoFragment;

/**
 * A tapped singer in the search results opens the singer's page.
 */
public final class ArtistItemClickListener implements OnItemClickListener {
    public final MusicVideoFragment fragment;

    public ArtistItemClickListener(MusicVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item comes from the fragment's artistAdapter, not the adapter argument, so position
        // must index that list. It travels under INTENT_KEY.
        fragment.startActivity(new Intent(fragment.requireActivity(), YtSingerDetailsActivity.class)
                .putExtra("INTENT_KEY", fragment.artistAdapter.getItem(position)));
    }
}
