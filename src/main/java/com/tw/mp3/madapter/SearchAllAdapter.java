/*
 * Binds each SingerDetailsEntity as a search-result section: a header title and a nested
 * RecyclerView. The runtime type of the section's first data element picks the nested adapter and
 * orientation. Every nested adapter gets listeners built with this outer adapter and the nested
 * adapter.
 */
package com.tw.mp3.madapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tw.mp3.bean.SingerDetailsEntity;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.jalretra.youtube.entity.Singer;

import app.ui.listener3.SearchMusicChildClickListener;
import app.ui.listener3.SearchMusicClickListener;
import app.ui.listener3.SearchSingerClickListener;
import app.ui.listener3.SearchSongListClickListener;

import java.util.List;

import tw.free.music.downloader.mp3.download.R;

public class SearchAllAdapter extends BaseQuickAdapter<SingerDetailsEntity, BaseViewHolder> {
    public Callback callback;

    /**
     * Gets the taps on the nested lists; the listeners cast it to MusicVideoFragment.MusicVideoCallback.
     */
    public interface Callback {
    }

    public SearchAllAdapter(int layoutResId, List data) {

        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder vh, SingerDetailsEntity item) {

        BaseViewHolder holder = vh;
        SingerDetailsEntity item1 = item;

        holder.setText(R.id.a10, item1.getYoutubeHeader().title);

        // 没有“更多”入口时隐藏对应控件
        if (TextUtils.isEmpty(item1.getYoutubeHeader().browseId)) {
            holder.setVisible(R.id.a0s, false);
            holder.setVisible(R.id.nt, false);
        } else {
            holder.setVisible(R.id.a0s, true);
            holder.setVisible(R.id.nt, true);
        }

        RecyclerView myRecyclerView = ((RecyclerView) holder.getView(R.id.uv));
        // A new layout manager and nested adapter are created on every bind, replacing whatever
        // the recycled RecyclerView held before.
        myRecyclerView.setVisibility(View.VISIBLE);

        // getData() must hold at least one element, because get(0) is read unconditionally. A
        // MusicEntity gives a vertical MusicListAdapter on dg. A Singer gives a horizontal
        // GeshouAdapter on d4. Any other type gives a horizontal MySonglistAdapter on dl.
        if (item1.getData().get(0) instanceof MusicEntity) {
            myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // The two-argument constructor leaves mode at 0, so music rows take MusicListAdapter's
            // default branch.
            MusicListAdapter adapter = new MusicListAdapter(R.layout.dg, item1.getData());
            myRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new SearchMusicClickListener(this, adapter));
            // Only music sections also get a child-click listener, matching the R.id.mm child
            // click that MusicListAdapter registers.
            adapter.setOnItemChildClickListener(new SearchMusicChildClickListener(this, adapter));

        } else if (item1.getData().get(0) instanceof Singer) {
            myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            GeshouAdapter adapter = new GeshouAdapter(R.layout.d4, item1.getData());
            myRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new SearchSingerClickListener(this, adapter));

        } else {
            myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            MySonglistAdapter adapter = new MySonglistAdapter(R.layout.dl, item1.getData());
            myRecyclerView.setAdapter(adapter);
            // The two-argument MySonglistAdapter constructor registers R.id.mm clicks, but only an
            // item click listener is attached here.
            adapter.setOnItemClickListener(new SearchSongListClickListener(this, adapter));
        }

    }

}
