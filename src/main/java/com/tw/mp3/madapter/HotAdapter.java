/*
 * Lists plain strings with a 1-based rank number and colors the first three ranks differently from
 * the rest.
 */
package com.tw.mp3.madapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import tw.free.music.downloader.mp3.download.R;

public class HotAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HotAdapter(int id, List<String> data) {
        super(id, null);

    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // The rank comes from the item's index: index 0 shows "1" in red_3, and index 3 shows "4"
        // in white_50.
        if(getItemPosition(item)<3){
            helper.setTextColorRes(R.id.a17,R.color.red_3);
        }else{
            helper.setTextColorRes(R.id.a17,R.color.white_50);
        }
        helper.setText(R.id.a17, String.valueOf(getItemPosition(item)+1));
        helper.setText(R.id.a1u,  item);

    }

}
