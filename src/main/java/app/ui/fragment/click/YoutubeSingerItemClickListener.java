package app.ui.fragment.click;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tw.mp3.activity.activity.YtSingerDetailsActivity;
import com.tw.mp3.activity.fragment.YoutubeFragment;

/**
 * A tapped hot singer of the video tab opens the singer's page.
 */
public final class YoutubeSingerItemClickListener implements OnItemClickListener {
    public final YoutubeFragment fragment;

    public YoutubeSingerItemClickListener(YoutubeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes singerAdapter rather than the adapter argument. The key matches the one
        // ArtistItemClickListener uses for the same singer screen.
        fragment.startActivity(new Intent(fragment.requireActivity(), YtSingerDetailsActivity.class)
                .putExtra("INTENT_KEY", fragment.singerAdapter.getItem(position)));
    }
}
