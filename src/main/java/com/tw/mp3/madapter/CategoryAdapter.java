/*
 * Binds SongListEntity rows to a card with a scrolling name in a bold asset font and a cover
 * image. The er drawable stands in while the cover loads and when it fails.
 */
package com.tw.mp3.madapter;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tw.mp3.bean.greendao.SongListEntity;

import app.cache.util.AppUtils;

import java.util.List;

import tw.free.music.downloader.mp3.download.R;

public class CategoryAdapter extends BaseQuickAdapter<SongListEntity, BaseViewHolder> {

    public Typeface titleTypeface;

    public CategoryAdapter(int id, List<SongListEntity> data) {
        super(id, null);

    }

    @Override
    public void convert(BaseViewHolder helper, SongListEntity item) {
        TextView textView = helper.getView(R.id.a1u);
        // The typeface is created on the first bind only and cached in titleTypeface for later
        // rows.
        if (titleTypeface == null) {
            titleTypeface = Typeface.createFromAsset(getContext().getAssets(), "AkzidenzGrotesk-ExtraBold.otf");
        }
        textView.setTypeface(titleTypeface);
        helper.setText(R.id.a1u, item.getName());
        textView.setText(item.getName());
        // Selecting the TextView and making it focusable is what lets a marquee-ellipsized label
        // scroll without user focus.
        textView.setSelected(true);
        textView.setFocusable(true);
        textView.setFocusableInTouchMode(true);
        ImageView imageView = (ImageView) helper.getView(R.id.ms);
        AppUtils.getImageRequestForContext(getContext()).load(item.getPic()).placeholder(R.drawable.er).error(R.drawable.er).into(imageView);
    }
}
