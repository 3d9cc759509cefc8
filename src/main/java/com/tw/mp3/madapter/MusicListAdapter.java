/*
 * Binds MusicEntity rows into one layout: title, author and an optional time, then mode-specific
 * handling of R.id.mm, R.id.n6 and the CheckBox at R.id.dz, a cover loaded into the ImageView at
 * R.id.ms, and a highlight for the row whose id equals selectedId. convert reads the fields mode,
 * selectedId and highlightPlaying on every bind. updateSelection writes the last two and rebinds
 * every row. Every constructor registers R.id.mm for child clicks. The mode-specific views keep
 * their layout state whenever mode is not 1, 4, 5, 6 or 7, and that includes DEFAULT_MODE.
 */
package com.tw.mp3.madapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.MusicEntity;

import app.cache.util.AppUtils;
import app.ui.listener3.MusicItemCheckListener;
import app.ui.listener3.MusicItemCheckListenerCopy;
import app.util.cover.AudioCoverLoader;

import java.util.List;

import tw.free.music.downloader.mp3.download.R;
import androidx.core.content.ContextCompat;

public class MusicListAdapter extends BaseQuickAdapter<MusicEntity, BaseViewHolder> implements DraggableModule {
    public static final int DEFAULT_MODE = 0;
    /**
     * Selects the branch in convert. Mode 1 swaps the R.id.mm image and rewrites the author line.
     * Modes 4 and 5 show the checkbox, each with a different listener. Mode 6 swaps the R.id.mm
     * image. Mode 7 hides R.id.mm. Only the three-argument constructor assigns it, so the other
     * constructors leave it at 0.
     */
    public int mode;
    /**
     * Compared with MusicEntity.getId() in convert. A null or empty value means no row is
     * highlighted.
     */
    public String selectedId;
    /**
     * Applies only to the row matching selectedId, where it decides whether R.id.np is shown or
     * set gone.
     */
    public boolean highlightPlaying;

    /**
     * The previously highlighted row's position is not tracked, so every row is rebound. Without
     * notifyDataSetChanged, rows already on screen would keep their old colors until they are
     * recycled.
     */
    public void updateSelection(String selectedId, boolean highlightPlaying) {
        this.selectedId = selectedId;
        this.highlightPlaying = highlightPlaying;
        notifyDataSetChanged();
    }

    public MusicListAdapter(int layoutResId, List<MusicEntity> data, Activity context) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.mm);
    }

    public MusicListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.mm);
    }

    public MusicListAdapter(int layoutResId, List<MusicEntity> data, int mode) {
        super(layoutResId, data);
        this.mode = mode;
        addChildClickViewIds(R.id.mm);

    }

    @Override
    public void convert(BaseViewHolder holder, MusicEntity item) {

        BaseViewHolder vh = holder;
        MusicEntity item1 = item;

        vh.setText(R.id.a0y, item1.getTitle());
        vh.setText(R.id.a1m, item1.getAuthor());

        // Layouts differ in whether they include R.id.a1v; SearchAllAdapter, for example, passes
        // R.layout.dg. getViewOrNull lets a layout without that view be skipped instead of
        // throwing.
        if (vh.getViewOrNull(R.id.a1v) != null) {
            vh.setText(R.id.a1v, item1.getTime());
        }

        // In mode 1 the author text set above is replaced. If a download has started, a non-empty
        // progress string is shown, or download_ing when the progress is empty. If it has not
        // started, download_wait is shown. Example: isStartDownload true with progress "" gives
        // download_ing.
        if (mode == 1) {
            vh.setImageResource(R.id.mm, R.drawable.nb);
            if (item1.isStartDownload()) {
                if (TextUtils.isEmpty(item1.getProgress())) {
                    vh.setText(R.id.a1m, getContext().getString(R.string.download_ing));
                } else {
                    vh.setText(R.id.a1m, item1.getProgress());
                }
            } else {
                vh.setText(R.id.a1m, getContext().getString(R.string.download_wait));
            }
        } else if (mode == 4) {
            if (vh.getViewOrNull(R.id.mm) != null) {
                vh.setGone(R.id.mm, true);
            }
            if (vh.getViewOrNull(R.id.n6) != null) {
                vh.setVisible(R.id.n6, true);
            }
            if (vh.getViewOrNull(R.id.dz) != null) {
                vh.setVisible(R.id.dz, true);
                CheckBox cb = (CheckBox) vh.getView(R.id.dz);
                // The listener is removed before setChecked so that the listener left on a
                // recycled CheckBox does not fire for this item's value. A new listener bound to
                // this item is then attached.
                cb.setOnCheckedChangeListener(null);
                cb.setChecked(item1.isChecked());
                cb.setOnCheckedChangeListener(new MusicItemCheckListenerCopy(item1));
            }
        } else if (mode == 5) {
            if (vh.getViewOrNull(R.id.mm) != null) {
                // Unlike mode 4's setGone, setVisible(false) keeps the space R.id.mm takes in the
                // layout.
                vh.setVisible(R.id.mm, false);
            }
            if (vh.getViewOrNull(R.id.dz) != null) {
                vh.setVisible(R.id.dz, true);
                CheckBox cb = (CheckBox) vh.getView(R.id.dz);
                cb.setOnCheckedChangeListener(null);
                cb.setChecked(item1.isChecked());
                cb.setOnCheckedChangeListener(new MusicItemCheckListener(item1));
            }
        } else if (mode == 6) {
            if (vh.getViewOrNull(R.id.mm) != null) {
                vh.setImageResource(R.id.mm, R.drawable.n0);
            }
        } else if (mode == 7) {
            if (vh.getViewOrNull(R.id.mm) != null) {
                vh.setGone(R.id.mm, true);
            }
        }

        if (vh.getViewOrNull(R.id.ms) != null) {
            ImageView img = (ImageView) vh.getView(R.id.ms);
            // With no picture URL, a cover loader is built from the audio URL. It is stored on the
            // entity so that later binds pass the same object to the image request. Both the
            // placeholder and the error image are et when is_mv is 3, and en otherwise.
            if (TextUtils.isEmpty(item1.getPic())) {
                if (item1.getAudioCover() == null) {
                    item1.setAudioCover(new AudioCoverLoader(BaseApp.getInstance(), item1.getUrl()));
                }
                AppUtils.getImageRequestForContext(getContext())
                        .load(item1.getAudioCover())
                        .placeholder(item1.getIs_mv() == 3 ? R.drawable.et : R.drawable.en)
                        .error(item1.getIs_mv() == 3 ? R.drawable.et : R.drawable.en)
                        .into(img);
            } else {
                AppUtils.getImageRequestForContext(getContext())
                        .load(item1.getPic())
                        .placeholder(item1.getIs_mv() == 3 ? R.drawable.et : R.drawable.en)
                        .error(item1.getIs_mv() == 3 ? R.drawable.et : R.drawable.en)
                        .into(img);
            }
        }

        //如果有选中的数据且选中项为当前item
        if (!TextUtils.isEmpty(selectedId) && TextUtils.equals(selectedId, item1.getId())) {
            //高亮歌名和作者
            vh.setTextColor(R.id.a1m, ContextCompat.getColor(getContext(), R.color.main_1));
            vh.setTextColor(R.id.a0y, ContextCompat.getColor(getContext(), R.color.main_1));
            // The selected row shows R.id.np only while highlightPlaying is true. Otherwise
            // R.id.np is set gone, so a recycled view cannot keep showing it.
            if (vh.getViewOrNull(R.id.np) != null && highlightPlaying) {
                vh.setGone(R.id.np, false);
            } else if (vh.getViewOrNull(R.id.np) != null) {
                vh.setGone(R.id.np, true);
            }
        } else {
            // Non-selected rows have their colors and R.id.np reset explicitly, because a recycled
            // holder may still carry the highlight from another row.
            if (vh.getViewOrNull(R.id.np) != null) {
                vh.setGone(R.id.np, true);
            }
            vh.setTextColor(R.id.a0y, ContextCompat.getColor(getContext(), R.color.white_70));
            vh.setTextColor(R.id.a1m, ContextCompat.getColor(getContext(), R.color.white_50));
        }
    }
}
