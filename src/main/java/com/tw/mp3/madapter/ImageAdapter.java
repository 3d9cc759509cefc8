/*
 * Shows one image per URL string in a cell, with om as placeholder and error image.
 * FriendListAdapter uses it for a post's picture grid.
 */
package com.tw.mp3.madapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.cache.util.AppUtils;
import com.bumptech.glide.RequestBuilder;
import app.util.image.RequestOptionsBuilder;

import java.util.List;

import tw.free.music.downloader.mp3.download.R;

/**
 * 图片
 */
public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageAdapter(int id, List<String> data) {
        super(id, data);

    }

    @Override
    public void convert(BaseViewHolder holder, String url) {
        ImageView iv = holder.getView(R.id.ms);

        // One builder object is used for asDrawable and load, then cast to the app's
        // RequestOptionsBuilder to set placeholder, error and target.
        RequestBuilder request = AppUtils.getImageRequestForContext(getContext()).asDrawable();
        request.load(url);
        ((RequestOptionsBuilder) request).placeholder(R.drawable.om).error(R.drawable.om).into(iv);


    }

}
