package app.ui.fragment.click;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tw.mp3.activity.activity.MySonglistDetailsActivity;
import com.tw.mp3.activity.fragment.SonglistFragment;
import com.tw.mp3.activity.fragment.YoutubeFragment;
import com.tw.mp3.madapter.MySonglistAdapter;

/**
 * A tapped song list opens its songs as an online list (type 2).
 */
public final class SonglistItemClickListener implements OnItemClickListener {
    /**
     * Two constructors accept the two fragments that own a songlistAdapter. The adapter is read
     * once, here, so a later replacement of it is not seen.
     */
    public final Fragment fragment;
    public final MySonglistAdapter adapter;

    public SonglistItemClickListener(SonglistFragment fragment) {
        this.fragment = fragment;
        this.adapter = fragment.songlistAdapter;
    }

    public SonglistItemClickListener(YoutubeFragment fragment) {
        this.fragment = fragment;
        this.adapter = fragment.songlistAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Type 2 is also what the collected and category song lists send.
        fragment.startActivity(new Intent(fragment.requireActivity(), MySonglistDetailsActivity.class)
                .putExtra("INTENT_KEY", 2)
                .putExtra("INTENT_KEY2", (Parcelable) adapter.getItem(position)));
    }
}
