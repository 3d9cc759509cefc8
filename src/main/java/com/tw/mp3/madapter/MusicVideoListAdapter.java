/*
 * Binds MusicEntity items in a multi-type list. Each item's type picks one of two layouts, and
 * both are filled the same way: author, title, an optional time, R.id.mm hidden, and a cover image
 * in R.id.ms.
 */
package com.tw.mp3.madapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.MusicEntity;

import app.cache.util.AppUtils;
import app.util.cover.AudioCoverLoader;

import java.util.List;

import tw.free.music.downloader.mp3.download.R;

public class MusicVideoListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> implements DraggableModule {
    public MusicVideoListAdapter(List data) {
        super(null);
        // The layout comes from the item's getItemType(). Type 0 uses dg and type 1 uses dn. No
        // other types are registered.
        addItemType(0, R.layout.dg);
        addItemType(1, R.layout.dn);
    }

    @Override
    public void convert(BaseViewHolder holder, MultiItemEntity item) {

        BaseViewHolder vh = holder;
        // The item type is MultiItemEntity, but each item is cast to MusicEntity, so the list must
        // hold only MusicEntity objects or this cast throws ClassCastException.
        MusicEntity item1 = (MusicEntity) item;

        vh.setText(R.id.a1m, item1.getAuthor());
        vh.setText(R.id.a0y, item1.getTitle());
        if (vh.getViewOrNull(R.id.a1v) != null) {
            vh.setText(R.id.a1v, item1.getTime());
        }
        if (vh.getViewOrNull(R.id.mm) != null) {
            vh.setGone(R.id.mm, true);
        }

        if (vh.getViewOrNull(R.id.ms) != null) {
            ImageView img = (ImageView) vh.getView(R.id.ms);
            // When the picture URL is empty, a cover loader is built from the audio URL and cached
            // on the entity. Both branches use er as the placeholder and error image.
            if (TextUtils.isEmpty(item1.getPic())) {
                if (item1.getAudioCover() == null) {
                    item1.setAudioCover(new AudioCoverLoader(BaseApp.getInstance(), item1.getUrl()));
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
}
