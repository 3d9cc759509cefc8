/*
 * Binds LocalMedia entries for an image-sharing grid. An entry with an empty file name is shown as
 * the slot with R.id.oz. Any other entry shows its image with a delete control. Clicks on
 * R.id.iv_delete and R.id.oz are registered as child clicks.
 */
package com.tw.mp3.madapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;

import app.cache.util.AppUtils;

import java.util.List;

import tw.free.music.downloader.mp3.download.R;

public class PicShareAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> implements DraggableModule {

    public PicShareAdapter(int layoutResId, List data) {

        super(layoutResId, data);
        addChildClickViewIds(R.id.iv_delete, R.id.oz);
    }

    @Override
    public void convert(BaseViewHolder holder, LocalMedia item) {

        LocalMedia item1 = item;
        // Only an empty file name selects the R.id.oz slot: R.id.oz is shown and the delete
        // control and image are hidden. In every other case this is reversed.
        if (TextUtils.isEmpty(item1.getFileName())) {
            holder.setVisible(R.id.oz, true);
            holder.setVisible(R.id.iv_delete, false);
            holder.setVisible(R.id.ms, false);
        } else {
            holder.setVisible(R.id.oz, false);
            holder.setVisible(R.id.iv_delete, true);
            holder.setVisible(R.id.ms, true);

            ImageView img = (ImageView) holder.getView(R.id.ms);
            // A compressed entry loads its compressed path, and any other entry loads its original
            // path. Both use er as the placeholder and error image.
            if (item1.isCompressed()) {
                AppUtils.getImageRequestForContext(getContext())
                        .load(item1.getCompressPath())
                        .placeholder(R.drawable.er)
                        .error(R.drawable.er)
                        .into(img);
            } else {
                AppUtils.getImageRequestForContext(getContext())
                        .load(item1.getPath())
                        .placeholder(R.drawable.er)
                        .error(R.drawable.er)
                        .into(img);
            }
        }
    }
}
