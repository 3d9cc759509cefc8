/*
 * Renders each section of a detail page as a header row plus a nested RecyclerView. The nested
 * list's adapter and layout are picked from the runtime type of the section's first data element:
 * music entries get a vertical list, singers a horizontal list, and anything else a horizontal
 * song-list strip. Each child adapter gets click listeners built from this adapter and the child
 * adapter. On every bind, `title` and `showMore` are passed into the music list, so they must be
 * set before binding.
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

import app.ui.listener3.SingerDetailChildClickListener;
import app.ui.listener3.SingerDetailClickListener;
import app.ui.listener3.SingerDetailMusicClickListener;
import app.ui.listener3.SingerDetailSongListClickListener;

import java.util.List;

import tw.free.music.downloader.mp3.download.R;

public class SingerDetailAdapter extends BaseQuickAdapter<SingerDetailsEntity,BaseViewHolder> {


    /**
     * Public, unset in the shown code, and given no methods.
     */
    public Callback callback;
    /**
     * Passed with `showMore` to `MusicListAdapter.updateSelection` each time a music section
     * binds.
     */
    public String title;
    public boolean showMore;

    public SingerDetailAdapter(int layoutResId, List<SingerDetailsEntity> data,boolean showMore) {
        super(layoutResId,null);
    }

    @Override
    public void convert(BaseViewHolder holder, SingerDetailsEntity item) {
        holder.setText(R.id.a10,item.getYoutubeHeader().title);
        // A header with an empty or null `browseId` hides both header views; they are shown again
        // otherwise, so a recycled holder never keeps the previous row's state.
        if (TextUtils.isEmpty(item.getYoutubeHeader().browseId)){
            holder.setVisible(R.id.a0s,false);
            holder.setVisible(R.id.nt,false);
        }else {
            holder.setVisible(R.id.a0s,true);
            holder.setVisible(R.id.nt,true);

        }
        RecyclerView recyclerView=holder.getView(R.id.uv);
        // Forced visible on each bind, since a recycled holder may carry any earlier visibility.
        recyclerView.setVisibility(View.VISIBLE);
        // The type of the first element decides which nested list is shown
        if (item.getData().get(0) instanceof MusicEntity) {
            // A new layout manager and child adapter are created on every bind, replacing whatever
            // a recycled holder held. `getData()` must hold at least one element, because `get(0)`
            // above throws on an empty list.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            MusicListAdapter adapter=new MusicListAdapter(R.layout.dg,item.getData());
            adapter.updateSelection(title,showMore);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new SingerDetailMusicClickListener(this,adapter));
            adapter.setOnItemChildClickListener(new SingerDetailChildClickListener(this,adapter));
        }else if (item.getData().get(0) instanceof Singer){
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
            GeshouAdapter adapter=new GeshouAdapter(R.layout.d4,item.getData());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new SingerDetailClickListener(this,adapter));
        }else {
            // Fallback for any first element that is neither `MusicEntity` nor `Singer`.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
            MySonglistAdapter adapter = new MySonglistAdapter(R.layout.dl, item.getData());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new SingerDetailSongListClickListener(this,adapter));
        }
    }


    public interface Callback {

    }
}
