/*
 * Binds Singer items to a row with the singer name and a picture loaded from its URL. The eq
 * drawable is shown while loading and on failure. The given list is passed to the superclass, so
 * these items appear at once.
 */
package com.tw.mp3.madapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalretra.youtube.entity.Singer;

import app.cache.util.AppUtils;

import java.util.List;

import tw.free.music.downloader.mp3.download.R;

public class GeshouAdapter extends BaseQuickAdapter<Singer, BaseViewHolder> {


    public GeshouAdapter(int id, List<Singer> data) {
        super(id, data);


    }

    @Override
    public void convert(BaseViewHolder helper, Singer item) {
        ImageView imageView = (ImageView) helper.getView(R.id.ms);
        AppUtils.getImageRequestForContext(getContext()).load(item.getPicUrl()).placeholder(R.drawable.eq).error(R.drawable.eq).into(imageView);

        helper.setText(R.id.a10, item.getName());

    }


}
