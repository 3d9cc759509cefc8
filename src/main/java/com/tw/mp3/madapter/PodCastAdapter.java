/*
 * Binds SongListEntity rows: the name in R.id.a10 and a cover in R.id.ms. The entity's checked
 * flag decides which of R.id.mo and R.id.a00 is visible, and both are registered for child clicks.
 */
package com.tw.mp3.madapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.SongListEntity;

import app.cache.util.AppUtils;
import app.util.cover.AudioCoverLoader;

import java.util.List;

import tw.free.music.downloader.mp3.download.R;

public class PodCastAdapter extends BaseQuickAdapter<SongListEntity, BaseViewHolder> implements DraggableModule {


    public PodCastAdapter(int layoutResId, List data) {

        super(layoutResId, data);
        addChildClickViewIds(R.id.a00, R.id.mo);
    }

    @Override
    public void convert(BaseViewHolder vh, SongListEntity item) {

        BaseViewHolder vh1 = vh;
        SongListEntity item1 = item;
        vh1.setText(R.id.a10, item1.getName());
        // Exactly one of the two views is visible at a time. A checked item shows R.id.mo and an
        // unchecked item shows R.id.a00.
        vh1.setVisible(R.id.mo, item1.isChecked());
        vh1.setVisible(R.id.a00, !item1.isChecked());

        ImageView img = (ImageView) vh1.getView(R.id.ms);

        // A non-empty pic_uri builds a cover loader once and stores it on the entity, so later
        // binds reuse it. Otherwise the picture URL is loaded. Both branches use er as fallback.
        if (!TextUtils.isEmpty(item1.getPic_uri())) {
            if (item1.getAudioCover() == null) {
                item1.setAudioCover(new AudioCoverLoader(BaseApp.getInstance(), item1.getPic_uri()));
            }
            AppUtils.getImageRequestForContext(getContext())
                    .load(item1.getAudioCover())
                    .placeholder(R.drawable.er)
                    .error(R.drawable.er)
                    .into(img);
        } else {
            AppUtils.getImageRequestForContext(getContext())
                    .load(item1.getPic())
                    .placeholder(R.drawable.er)
                    .error(R.drawable.er)
                    .into(img);
        }

    }
}
