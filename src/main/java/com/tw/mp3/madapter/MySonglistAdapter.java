/*
 * Binds SongListEntity rows for several layouts and an integer mode. Optional views such as the
 * date, type tag, artist and count are filled only when the layout has them. The mode then shows
 * or hides R.id.mm, R.id.n6 and the CheckBox at R.id.dz. After that the name is set, and the cover
 * source is chosen from pic_uri, getResType() and pic. A final check on the name controls R.id.mu.
 * R.id.mm is registered for child clicks only when mode is DEFAULT_MODE.
 */
package com.tw.mp3.madapter;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.SongListEntity;

import app.cache.util.AppUtils;
import app.ui.listener3.SongListCheckListener;
import app.util.DebugLog;
import app.util.cover.AudioCoverLoader;
import com.bumptech.glide.request.RequestOptions;
import jp.wasabeef.glide.transformations.BlurTransformation;

import java.util.List;

import tw.free.music.downloader.mp3.download.R;

public class MySonglistAdapter extends BaseQuickAdapter<SongListEntity, BaseViewHolder> implements DraggableModule {
    public int mode;
    public static final int DEFAULT_MODE = 0;

    /**
     * Modes 1, 2 and 3 get no child-click registration for R.id.mm, even though mode 3 still sets
     * an image on it.
     */
    public MySonglistAdapter(int layoutResId, List<SongListEntity> data, int mode) {
        super(layoutResId, data);
        this.mode = mode;
        if (mode == DEFAULT_MODE) {
            addChildClickViewIds(R.id.mm);
        }
    }

    /**
     * mode stays 0, so rows take the DEFAULT_MODE branch. SearchAllAdapter builds this adapter for
     * nested song-list sections.
     */
    public MySonglistAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.mm);
    }

    @Override
    public void convert(BaseViewHolder vh1, SongListEntity item) {

        BaseViewHolder vh = vh1;
        SongListEntity item1 = item;

        DebugLog.log(getItemPosition(item1) + "====adapter=1=");
        if (vh.getViewOrNull(R.id.a1v) != null) {
            vh.setText(R.id.a1v, item1.getDate());
        }
        if (vh.getViewOrNull(R.id.a20) != null) {
            // A resType of 3 picks the video label and the o9 background. Any other value picks
            // the music label and o5.
            vh.setText(R.id.a20, item1.getResType() == 3 ? R.string.type_songlist_video : R.string.type_songlist_music);
            vh.setBackgroundResource(R.id.a20, item1.getResType() == 3 ? R.drawable.o9 : R.drawable.o5);
        }
        if (vh.getViewOrNull(R.id.a1m) != null) {
            vh.setText(R.id.a1m, item1.getArtist());
        }
        if (vh.getViewOrNull(R.id.a17) != null) {
            // For type "LOCAL", the count is the size of getMusicEntities(), and it is hidden when
            // that size is 0. For every other type it comes from getLen(). Example: a LOCAL list
            // holding 5 entities shows the count with 5. A remote list with len 0 is hidden, but
            // its text is still set.
            if (TextUtils.equals(item1.getType(), "LOCAL")) {
                if (item1.getMusicEntities().size() == 0) {
                    vh.setGone(R.id.a17, true);
                } else {
                    vh.setText(R.id.a17, getContext().getString(R.string.songlist_count, item1.getMusicEntities().size()));
                    vh
                            .setGone(R.id.a17, false);
                }
            } else {
                vh.setGone(R.id.a17, item1.getLen() == 0);
                vh.setText(R.id.a17, getContext().getString(R.string.songlist_count, item1.getLen()));
            }
        }

        if (mode == 1) {
            if (vh.getViewOrNull(R.id.mm) != null) {
                vh.setGone(R.id.mm, true);
            }
        } else if (mode == 2) {
            if (vh.getViewOrNull(R.id.mm) != null) {
                vh.setGone(R.id.mm, true);
            }
            if (vh.getViewOrNull(R.id.n6) != null) {
                vh.setVisible(R.id.n6, true);
            }
            if (vh.getViewOrNull(R.id.dz) != null) {
                vh.setVisible(R.id.dz, true);
                CheckBox cb = (CheckBox) vh.getView(R.id.dz);
                // The old listener is removed before setChecked so the recycled CheckBox does not
                // report this item's value to the previous item. A new listener for this item is
                // attached afterward.
                cb.setOnCheckedChangeListener(null);
                cb.setChecked(item1.isChecked());
                cb.setOnCheckedChangeListener(new SongListCheckListener(item1));
            }
        } else if (mode == 3) {
            if (vh.getViewOrNull(R.id.mm) != null) {
                vh.setImageResource(R.id.mm, R.drawable.i6);
            }
        } else if (mode == DEFAULT_MODE) {
            // 默认样式下隐藏选择框
            if (vh.getViewOrNull(R.id.mm) != null) {
                // mode is public and can change after construction, so this branch explicitly
                // restores R.id.mm and hides R.id.n6 and R.id.dz.
                vh.setGone(R.id.mm, false);
            }
            if (vh.getViewOrNull(R.id.n6) != null) {
                vh.setGone(R.id.n6, true);
            }
            if (vh.getViewOrNull(R.id.dz) != null) {
                vh.setGone(R.id.dz, true);
            }
        }
        // R.id.a10 and R.id.ms are fetched with getView rather than getViewOrNull, so every layout
        // used with this adapter must contain both.
        TextView title = (TextView) vh.getView(R.id.a10);
        title.setText(item1.getName());
        // A TextView runs a marquee only while it is selected or focused, so this matters if the
        // layout uses marquee ellipsizing.
        title.setSelected(true);
        title.setFocusable(true);
        title.setFocusableInTouchMode(true);
        if (item1.getResType() == 3) {
            // R.id.n3 and R.id.mt are toggled together, but only the presence of R.id.n3 is
            // checked.
            if (vh.getViewOrNull(R.id.n3) != null) {
                vh.setVisible(R.id.n3, true);
                vh.setVisible(R.id.mt, true);
            }
        } else if (vh.getViewOrNull(R.id.n3) != null) {
            vh.setVisible(R.id.n3, false);
            vh.setVisible(R.id.mt, false);
        }


        ImageView img = (ImageView) vh.getView(R.id.ms);
        // There are three cover cases. A non-empty pic_uri builds a cover loader from it and
        // caches it on the entity, using et as placeholder when resType is 1 and er otherwise. A
        // resType of 3 with an R.id.mt view loads pic sharp into mt and blurred into ms. Anything
        // else loads pic plainly into ms.
        if (!TextUtils.isEmpty(item1.getPic_uri())) {
            if (item1.getAudioCover() == null) {
                item1.setAudioCover(new AudioCoverLoader(BaseApp.getInstance(), item1.getPic_uri()));
            }
            AppUtils.getImageRequestForContext(getContext())
                    .load(item1.getAudioCover())
                    .placeholder(item1.getResType() == 1 ? R.drawable.et : R.drawable.er)
                    .error(item1.getResType() == 1 ? R.drawable.et : R.drawable.er)
                    .into(img);
        } else if (item1.getResType() == 3 && vh.getViewOrNull(R.id.mt) != null) {
            ImageView img1 = (ImageView) vh.getView(R.id.mt);
            AppUtils.getImageRequestForContext(getContext())
                    .load(item1.getPic())
                    .placeholder(R.drawable.er)
                    .error(R.drawable.er)
                    .into(img1);

            // 背景图做模糊处理
            AppUtils.getImageRequestForContext(getContext())
                    .load(item1.getPic())
                    .placeholder(R.drawable.er)
                    .error(R.drawable.er)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 2)))
                    .into(img);
        } else {
            AppUtils.getImageRequestForContext(getContext())
                    .load(item1.getPic())
                    .placeholder(R.drawable.er)
                    .error(R.drawable.er)
                    .into(img);
        }

        // The name is compared with the localized other_coll string, so the match follows the
        // current locale. R.id.mu is shown only when the picture is empty and the name matches.
        if (TextUtils.isEmpty(item1.getPic()) && TextUtils
                .equals(item1.getName(), getContext().getString(R.string.other_coll))) {
            if (vh.getViewOrNull(R.id.mu) != null) {
                vh.setGone(R.id.mu, false);
            }
        } else {
            if (vh.getViewOrNull(R.id.mu) != null) {
                vh.setGone(R.id.mu, true);
            }
        }

    }
}
