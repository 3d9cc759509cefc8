/*
 * Binds message notifications: sender avatar, name, time, message text and a preview of the
 * related post. A message of type 1 shows the fixed like_you string instead of its content. The
 * preview shows the post's picture when it has one, otherwise its text.
 */
package com.tw.mp3.madapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tw.mp3.bean.MsgEntity;

import app.cache.util.AppUtils;

import java.util.List;

import tw.free.music.downloader.mp3.download.R;

public class MsgListAdapter extends BaseQuickAdapter<MsgEntity, BaseViewHolder> {

    public MsgListAdapter(int id, List<MsgEntity> data) {
        super(id, null);
        addChildClickViewIds(R.id.ms);
    }

    @Override
    public void convert(BaseViewHolder helper, MsgEntity item) {
        helper.setText(R.id.a24, item.getName());
        helper.setText(R.id.a1v, item.getTime());
        // Any type other than 1 shows the message's own content.
        if (item.getType() == 1) {
            helper.setText(R.id.zr, R.string.like_you);
        } else {
            helper.setText(R.id.zr, item.getContent());
        }
        ImageView imageView = (ImageView) helper.getView(R.id.ms);
        AppUtils.getImageRequestForContext(getContext()).load(item.getLogo()).placeholder(R.drawable.em).error(R.drawable.em).into(imageView);
        // With no picture, resource 0 clears the image so a recycled row shows no old picture
        // beside the text. With a picture, the text is blanked instead.
        if (TextUtils.isEmpty(item.getDynamic_pic())) {
            helper.setImageResource(R.id.ni, 0);
            helper.setText(R.id.zw, item.getDynamic_content());
        } else {
            helper.setText(R.id.zw, "");
            ImageView imageView2 = (ImageView) helper.getView(R.id.ni);
            AppUtils.getImageRequestForContext(getContext()).load(item.getDynamic_pic()).into(imageView2);
        }
    }
}
