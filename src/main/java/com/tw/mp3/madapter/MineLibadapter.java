/*
 * Binds library entries: a cover, a count, a name and a per-entry icon resource. The cover comes
 * from the background URL if there is one, then the audio cover object, then the er drawable. Taps
 * on the mm view arrive as child clicks.
 */
package com.tw.mp3.madapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tw.mp3.bean.LibEntity;

import app.cache.util.AppUtils;

import java.util.List;

import tw.free.music.downloader.mp3.download.R;

public class MineLibadapter extends BaseQuickAdapter<LibEntity, BaseViewHolder> {

    public MineLibadapter(int id, List<LibEntity> data) {
        super(id, data);
        addChildClickViewIds(R.id.mm);
    }

    @Override
    public void convert(BaseViewHolder helper, LibEntity item) {
        ImageView imageView = (ImageView) helper.getView(R.id.ms);
        // A non-empty background URL takes precedence over the audio cover.
        if (!TextUtils.isEmpty(item.getBgurl())) {
            AppUtils.getImageRequestForContext(getContext()).load(item.getBgurl()).placeholder(R.drawable.er).error(R.drawable.er).into(imageView);
        } else {
            if (item.getAudioCover() != null) {
                AppUtils.getImageRequestForContext(getContext()).load(item.getAudioCover()).placeholder(R.drawable.er).error(R.drawable.er).into(imageView);
            } else {
                // With no image source, setting er directly keeps a recycled row from showing the
                // previous cover.
                helper.setImageResource(R.id.ms, R.drawable.er);
            }
        }
        helper.setText(R.id.a17, item.getNum());
        helper.setText(R.id.a10, item.getName());
        // The icon is a drawable resource id carried by each entry.
        helper.setImageResource(R.id.mp, item.getDrawableId());

    }


}
