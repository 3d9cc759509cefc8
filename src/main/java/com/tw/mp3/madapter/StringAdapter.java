/*
 * Binds each string item to the single text view `R.id.a10` of the given row layout.
 */
package com.tw.mp3.madapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import tw.free.music.downloader.mp3.download.R;

public class StringAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public StringAdapter( int layoutResId, List data) {
        super(layoutResId, null);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.a10,item);
    }
}
