/*
 * Binds PingLunEntity rows: the logo in R.id.ms, then name, time, like count and content. Clicks
 * on R.id.ms and R.id.n2 are registered as child clicks.
 */
package com.tw.mp3.madapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tw.mp3.bean.PingLunEntity;

import app.cache.util.AppUtils;

import java.util.List;

import tw.free.music.downloader.mp3.download.R;

public class PingjiaListAdapter extends BaseQuickAdapter<PingLunEntity, BaseViewHolder> {
    public PingjiaListAdapter(int layoutResId, List data) {

        super(layoutResId, data);
        addChildClickViewIds(R.id.ms, R.id.n2);
    }

    @Override
    public void convert(BaseViewHolder holder, PingLunEntity item) {
        PingLunEntity item1 = item;
        ImageView img = (ImageView) holder.getView(R.id.ms);
        AppUtils.getImageRequestForContext(getContext())
                .load(item1.getLogo())
                .placeholder(R.drawable.em)
                .error(R.drawable.em)
                .into(img);

        holder.setText(R.id.a24, item1.getName());
        holder.setText(R.id.a1v, item1.getTime());
        // The like count passes through AppUtils.formatCount before display rather than being
        // shown as a raw number.
        holder.setText(R.id.a0i, AppUtils.formatCount(item1.getLike()));
        holder.setText(R.id.zq, item1.getContent());
        // A liked value of 0 gives white_70 text and the i_ icon. Any non-zero value gives
        // zan_color and the i9 icon.
        holder.setTextColorRes(R.id.a0i, item1.getLiked() == 0 ? R.color.white_70 : R.color.zan_color);
        holder.setImageResource(R.id.n2, item1.getLiked() == 0 ? R.drawable.i_ : R.drawable.i9);
    }
}
