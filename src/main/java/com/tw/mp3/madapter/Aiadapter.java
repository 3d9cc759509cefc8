/*
 * Binds AiEntity rows to an item that shows either one large cover or up to three thumbnails, with
 * the item name as the title. When there is a picture list, its size decides which image views are
 * filled and whether the overlay title on a1z is shown. Without a picture list, the audio cover
 * object is used instead. The title font is created once and then reused for every row.
 */
package com.tw.mp3.madapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tw.mp3.bean.AiEntity;

import app.cache.util.AppUtils;

import java.util.List;

import tw.free.music.downloader.mp3.download.R;

public class Aiadapter extends BaseQuickAdapter<AiEntity, BaseViewHolder> {

    /**
     * Null until the first convert call creates it from the asset font; every later bind reuses
     * the same instance.
     */
    public Typeface titleTypeface;

    public Aiadapter(int id, List<AiEntity> data) {
        super(id, null);
    }

    @Override
    public void convert(BaseViewHolder helper, AiEntity item) {
        ImageView imageView = (ImageView) helper.getView(R.id.ms);
        ImageView picIv1 = (ImageView) helper.getView(R.id.lu);
        ImageView picIv2 = (ImageView) helper.getView(R.id.lv);
        ImageView picIv3 = (ImageView) helper.getView(R.id.lw);
        // Recycled rows keep old drawables, so all three thumbnails are cleared first; otherwise a
        // row with fewer pictures would show images from an earlier item.
        picIv1.setImageDrawable(null);
        picIv2.setImageDrawable(null);
        picIv3.setImageDrawable(null);
        if (item.getPics() != null) {
            int size = item.getPics().size();
            // Example: with 3 pictures the cover is hidden and all three thumbnails load. With 2,
            // the third thumbnail stays empty from the clearing above. With 1, the cover shows it
            // and a1z is blanked. With 0, the cover is visible but nothing loads, and a1z shows
            // the name.
            imageView.setVisibility(size > 1 ? View.INVISIBLE : View.VISIBLE);
            if (size > 1) {
                AppUtils.getImageRequestForContext(getContext()).load(item.getPics().get(0)).into(picIv1);
                AppUtils.getImageRequestForContext(getContext()).load(item.getPics().get(1)).into(picIv2);
            }
            if (size > 2) {
                AppUtils.getImageRequestForContext(getContext()).load(item.getPics().get(2)).into(picIv3);
            }
            if (size == 1) {
                AppUtils.getImageRequestForContext(getContext()).load(item.getPics().get(0)).into(imageView);
                helper.setText(R.id.a1z, "");
            } else {
                helper.setText(R.id.a1z, item.getName());
            }
        } else {
            // With no picture list the cover must be made visible again, since a recycled row may
            // have hidden it.
            imageView.setVisibility(View.VISIBLE);
            if (item.getAudioCover() != null)
                AppUtils.getImageRequestForContext(getContext()).load(item.getAudioCover()).into(imageView);
            helper.setText(R.id.a1z, "");
        }
        TextView textView = helper.getView(R.id.a1z);
        if (titleTypeface == null) {
            titleTypeface = Typeface.createFromAsset(getContext().getAssets(), "AkzidenzGrotesk-ExtraBold.otf");
        }
        textView.setTypeface(titleTypeface);
        helper.setText(R.id.a10, item.getName());


    }


}
