/*
 * Binds leaderboard cards: cover, name, and up to three "title - author" preview lines with the
 * author part dimmed. Each card's name color and background come from two ten-entry palettes
 * indexed by adapter position modulo 10, so the colors repeat every ten cards. Taps on the cover
 * arrive as child clicks.
 */
package com.tw.mp3.madapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tw.mp3.bean.LeaderBoardEntity;

import app.cache.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import tw.free.music.downloader.mp3.download.R;

public class MBoardListAdapter extends BaseQuickAdapter<LeaderBoardEntity, BaseViewHolder> {

    /**
     * A single translucent white span dims the author part of every preview line.
     */
    public ForegroundColorSpan authorSpan;
    /**
     * textColors and backgroundColors pair by index. Both must hold at least ten entries for the
     * modulo-10 lookup in convert.
     */
    public List<Integer> textColors;
    public List<Integer> backgroundColors;

    public MBoardListAdapter(int id, List<LeaderBoardEntity> data) {
        super(id, null);
        addChildClickViewIds(R.id.ms);
        authorSpan = new ForegroundColorSpan(0x4DFFFFFF);
        textColors = new ArrayList<>();
        backgroundColors = new ArrayList<>();
        //text color
        textColors.add(0xFF4A9FFF);
        textColors.add(0xFFFF924A);
        textColors.add(0xFF4AFF70);
        textColors.add(0xFFE34AFF);
        textColors.add(0xFFFF4A4A);
        textColors.add(0xFFE0E0E0);
        textColors.add(0xFF4AF0FF);
        textColors.add(0xFFFDFF4A);
        textColors.add(0xFF8832FE);
        textColors.add(0xFFB0FF4A);
        //background color
        backgroundColors.add(0xFF0B1826);
        backgroundColors.add(0xFF26160B);
        backgroundColors.add(0xFF0B2611);
        backgroundColors.add(0xFF220B26);
        backgroundColors.add(0xFF260B0B);
        backgroundColors.add(0xFF262626);
        backgroundColors.add(0xFF0B2426);
        backgroundColors.add(0xFF26260B);
        backgroundColors.add(0xFF140726);
        backgroundColors.add(0xFF1A260B);


    }

    @Override
    public void convert(BaseViewHolder helper, LeaderBoardEntity item) {
        ImageView imageView = (ImageView) helper.getView(R.id.ms);
        AppUtils.getImageRequestForContext(getContext()).load(item.getPic()).placeholder(R.drawable.er).error(R.drawable.er).into(imageView);
        helper.setText(R.id.a1w, item.getName());
        // Example: position 12 gives index 2, so the name is 0xFF4AFF70 on a 0xFF0B2611
        // background.
        helper.setTextColor(R.id.a1w, textColors.get(helper.getAdapterPosition()%10));
        helper.setBackgroundColor(R.id.a2w, backgroundColors.get(helper.getAdapterPosition()%10));
        // The span runs from the end of the title to the end of the string. With title "Song" and
        // author "Band", "Song - Band" has " - Band" (indices 4 to 11) dimmed.
        if (item.getData().size() > 0) {
            SpannableString spannableString = new SpannableString(item.getData().get(0).getTitle() + " - " + item.getData().get(0).getAuthor());
            spannableString.setSpan(authorSpan, item.getData().get(0).getTitle().length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.a11, spannableString);
        } else {
            // Blanking clears text left in a recycled row when a board has fewer than three
            // entries.
            helper.setText(R.id.a11, "");
        }
        if (item.getData().size() > 1) {
            SpannableString spannableString = new SpannableString(item.getData().get(1).getTitle() + " - " + item.getData().get(1).getAuthor());
            spannableString.setSpan(authorSpan, item.getData().get(1).getTitle().length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.a12, spannableString);
        } else {
            helper.setText(R.id.a12, "");
        }
        if (item.getData().size() > 2) {
            SpannableString spannableString = new SpannableString(item.getData().get(2).getTitle() + " - " + item.getData().get(2).getAuthor());
            spannableString.setSpan(authorSpan, item.getData().get(2).getTitle().length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.a13, spannableString);
        } else {
            helper.setText(R.id.a13, "");
        }
    }
}
