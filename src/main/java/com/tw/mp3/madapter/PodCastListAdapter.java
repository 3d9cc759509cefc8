/*
 * Binds MusicEntity rows in which R.id.a1m is an ExpandText showing the author. Its expanded state
 * is stored in the item's checked flag. The cover goes into R.id.ms. The row matching selectedId
 * is highlighted, as in MusicListAdapter. Clicks on R.id.mm and R.id.a1m are registered as child
 * clicks.
 */
package com.tw.mp3.madapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tw.mp3.activity.customView.ExpandText;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.MusicEntity;

import app.cache.util.AppUtils;
import app.util.cover.AudioCoverLoader;

import java.util.List;

import tw.free.music.downloader.mp3.download.R;
import androidx.core.content.ContextCompat;

public class PodCastListAdapter extends BaseQuickAdapter<MusicEntity, BaseViewHolder> implements DraggableModule {

    /**
     * The class has no setter for these two fields. Callers assign them directly and must then
     * rebind rows, because convert reads them only during binding.
     */
    public String selectedId;
    public boolean highlightPlaying;
    /**
     * The dp_200 dimension converted to pixels from the given Activity's resources. It is passed
     * to each ExpandText on bind.
     */
    public int showWidth;

    public PodCastListAdapter(int layoutResId, List<MusicEntity> data, Activity context) {
        super(layoutResId, null);
        showWidth = context.getResources().getDimensionPixelOffset(R.dimen.dp_200);
        addChildClickViewIds(R.id.mm, R.id.a1m);
    }


    @Override
    public void convert(BaseViewHolder holder, MusicEntity item) {
        BaseViewHolder vh = holder;
        MusicEntity item1 = item;

        if (vh.getViewOrNull(R.id.ms) != null) {
            ImageView img = (ImageView) vh.getView(R.id.ms);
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
                AppUtils.getImageRequestForContext(getContext()).
                        load(item1.getPic())
                        .placeholder(R.drawable.er)
                        .error(R.drawable.er)
                        .into(img);
            }
        }

        vh.setText(R.id.a0y, item1.getTitle());
        vh.setText(R.id.a1v, item1.getTime());
        ExpandText text = vh.getView(R.id.a1m);

        text.setShowWidth(showWidth);
        // The open state is restored from isChecked, and the callback writes it back. This keeps a
        // row's expanded state attached to its item across recycling.
        text.setOpen(item1.isChecked());
        text.setOnExpandCallback(isOpen -> {
            item1.setChecked(isOpen);
        });

        // setContent is called only for a non-empty author.
        if (!TextUtils.isEmpty(item1.getAuthor())) text.setContent(item1.getAuthor());

        //如果有选中的数据且选中项为当前item
        if (!TextUtils.isEmpty(selectedId) && TextUtils.equals(selectedId, item1.getId())) {
            //高亮标题和作者
            vh.setTextColor(R.id.a1m, ContextCompat.getColor(getContext(), R.color.main_1));
            vh.setTextColor(R.id.a0y, ContextCompat.getColor(getContext(), R.color.main_1));
            // The selected row shows R.id.np only while highlightPlaying is true. Otherwise
            // R.id.np is set gone.
            if (vh.getView(R.id.np) != null && highlightPlaying) {
                vh.setGone(R.id.np, false);
            } else {
                vh.setGone(R.id.np, true);
            }
        } else {
            // Non-selected rows reset R.id.np and their text colors, because a recycled holder may
            // still carry the highlight from another row.
            if (vh.getView(R.id.np) != null) {
                vh.setGone(R.id.np, true);
            }
            vh.setTextColor(R.id.a0y, ContextCompat.getColor(getContext(), R.color.white_70));
            vh.setTextColor(R.id.a1m, ContextCompat.getColor(getContext(), R.color.white_50));
        }
    }
}
