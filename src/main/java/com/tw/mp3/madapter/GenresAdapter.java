/*
 * Sectioned adapter over GenresEntity. Header items show a section title, plus two extra views
 * only when the header has a browse id. Normal items show a scrolling playlist name and a cover. A
 * local cover goes through an AudioCoverLoader that is created once and stored back on the
 * SongListEntity, so rebinds reuse it.
 */
package com.tw.mp3.madapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.GenresEntity;
import com.tw.mp3.bean.greendao.SongListEntity;

import app.cache.util.AppUtils;
import app.util.cover.AudioCoverLoader;

import java.util.List;

import tw.free.music.downloader.mp3.download.R;

public class GenresAdapter extends BaseSectionQuickAdapter<GenresEntity, BaseViewHolder> {

    public GenresAdapter(int layoutResId, int sectionHeadResId, List<GenresEntity> data) {
        // BaseSectionQuickAdapter takes the header layout first, so the two ids are swapped
        // relative to this constructor's order.
        super(sectionHeadResId, layoutResId, null);

    }

    @Override
    public void convert(BaseViewHolder helper, GenresEntity item) {
        SongListEntity songList = item.getData();
        TextView textView = helper.getView(R.id.a10);
        textView.setText(songList.getName());
        textView.setSelected(true);
        textView.setFocusable(true);
        textView.setFocusableInTouchMode(true);
        ImageView imageView = (ImageView) helper.getView(R.id.ms);
        // A non-empty pic_uri marks a local cover. A resType of 1 uses et as placeholder and error
        // image; any other value uses er.
        if (!TextUtils.isEmpty(songList.getPic_uri())) {
            if (songList.getAudioCover() == null) {
                songList.setAudioCover(new AudioCoverLoader(BaseApp.getInstance(), songList.getPic_uri()));
            }
            AppUtils.getImageRequestForContext(getContext()).load(songList.getAudioCover()).placeholder(songList.getResType() == 1 ? R.drawable.et : R.drawable.er).error(songList.getResType() == 1 ? R.drawable.et : R.drawable.er).into(imageView);
        } else {
            // Without a local uri, the remote pic loads with er as placeholder and error image.
            AppUtils.getImageRequestForContext(getContext()).load(songList.getPic()).placeholder(R.drawable.er).error(R.drawable.er).into(imageView);
        }


    }


    @Override
    public void convertHeader(BaseViewHolder helper, GenresEntity item) {
        helper.setText(R.id.a10, item.getYoutubeHeader().title);
        // Both views are toggled together in both directions, because recycled header views keep
        // their last visibility.
        if (TextUtils.isEmpty(item.getYoutubeHeader().browseId)) {
            helper.setVisible(R.id.a0s, false);
            helper.setVisible(R.id.nt, false);
        } else {
            helper.setVisible(R.id.a0s, true);
            helper.setVisible(R.id.nt, true);
        }

    }

}
