/*
 * Shows podcast categories as rows, each with the category name and a horizontal nested list of
 * podcast items. The nested `PodCastAdapter` is created once per RecyclerView. When a holder is
 * recycled, the existing adapter is reused and only its data is swapped. Item and child click
 * listeners are replaced on every bind so they refer to the current row's item and holder.
 */
package com.tw.mp3.madapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tw.mp3.bean.BokeEntity;

import app.ui.listener3.PodCastItemClickListener;
import app.ui.listener3.PodcastChildClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import tw.free.music.downloader.mp3.download.R;

public class TypePodCastAdapter extends BaseQuickAdapter<BokeEntity, BaseViewHolder> implements DraggableModule {

    public Callback callback;

    public TypePodCastAdapter(int layoutResId, List data) {
        super(layoutResId, null);
    }

    @Override
    public void convert(BaseViewHolder holder, BokeEntity item) {
        holder.setText(R.id.a10, item.getName());
        RecyclerView recyclerView = holder.getView(R.id.uv);
        // Reads back the child adapter this method attached earlier; null means the holder's
        // RecyclerView has not been set up yet.
        PodCastAdapter adapter = (PodCastAdapter) recyclerView.getAdapter();
        if (adapter==null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            // The category's data is copied into a new `ArrayList` before being handed to the
            // child adapter.
            adapter=new PodCastAdapter(R.layout.d0, new ArrayList<>(item.getData()));
            RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
            // Throws `NullPointerException` if the RecyclerView has no item animator; the cast
            // below also assumes it is a `SimpleItemAnimator`.
            Objects.requireNonNull(itemAnimator);
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            // With change animations off, item updates redraw in place instead of cross-fading.
            recyclerView.setAdapter(adapter);
        }else {
            // Reuses the existing adapter and only replaces its data for the newly bound category.
            adapter.setList(item.getData());
        }
        // Set again on every bind because the same child adapter now shows a different category.
        adapter.setOnItemClickListener(new PodCastItemClickListener(this, item));
        adapter.setOnItemChildClickListener(new PodcastChildClickListener(this, holder, item));
    }

    public interface Callback {

    }
}
