/*
 * Binds visitor records (FangkeEntity): an avatar with the em placeholder, the time, the name and
 * a visit count. Avatar taps arrive as child clicks.
 */
package com.tw.mp3.madapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tw.mp3.bean.FangkeEntity;

import app.cache.util.AppUtils;

import java.util.List;

import tw.free.music.downloader.mp3.download.R;

public class MsgAdapter extends BaseQuickAdapter<FangkeEntity, BaseViewHolder> {

    public MsgAdapter(int id, List<FangkeEntity> data) {
        super(id,null);
        addChildClickViewIds(R.id.ms);
    }

    @Override
    public void convert(BaseViewHolder helper, FangkeEntity item) {

        ImageView imageView = (ImageView) helper.getView(R.id.ms);
        AppUtils.getImageRequestForContext(getContext()).load(item.getLogo()).placeholder(R.drawable.em).error(R.drawable.em).into(imageView);
        helper.setText(R.id.a1v, item.getTime());
        helper.setText(R.id.a24, item.getName());
        // The visit count fills the format argument of the num_ci string resource.
        helper.setText(R.id.a17, getContext().getString(R.string.num_ci, item.getVisits()));

    }

}
