/*
 * Binds MusicEntity rows for the floating list: author, title and cover, plus like count and time
 * where the layout has those views. The et drawable stands in while the cover loads and when it
 * fails.
 */
package com.tw.mp3.madapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tw.mp3.bean.greendao.MusicEntity;

import app.cache.util.AppUtils;

import tw.free.music.downloader.mp3.download.R;

/**
 * 悬浮列表
 */
public class FloatYoutubelistadapter extends BaseQuickAdapter<MusicEntity, BaseViewHolder> {


    @Override
    public void convert(BaseViewHolder helper, MusicEntity item) {

        TextView textView = helper.getView(R.id.a10);
        // Selected state lets the title scroll if its layout uses marquee ellipsizing.
        textView.setSelected(true);
        helper.setText(R.id.a1m, item.getAuthor());
        helper.setText(R.id.a10, item.getTitle());
        // getViewOrNull lets one binder serve layouts that lack the like-count or time views;
        // those fields are skipped instead of failing.
        if (helper.getViewOrNull(R.id.a1a) != null) {
            helper.setText(R.id.a1a, AppUtils.formatCount(item.getLikecount()));
        }
        if (helper.getViewOrNull(R.id.a1v) != null) {
            helper.setText(R.id.a1v, item.getTime());
        }

        ImageView imageView = (ImageView) helper.getView(R.id.ms);
        AppUtils.getImageRequestForContext(getContext()).load(item.getPic()).placeholder(R.drawable.et).error(R.drawable.et).into(imageView);

    }

    protected FloatYoutubelistadapter() {
        super(0);
    }


}
