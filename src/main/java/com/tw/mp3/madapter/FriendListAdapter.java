/*
 * Binds FriendEntity posts: author name, text, comment and like counts, time, a liked icon, an
 * optional picture grid and an optional attachment card. The grid is a nested RecyclerView whose
 * ImageAdapter is created on first bind and reused on rebinding, so only its list is replaced. The
 * post's type string decides which nested data object feeds the attachment card, or hides the
 * card. Taps on the registered child views arrive through the base adapter's child-click listener.
 */
package com.tw.mp3.madapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.tw.mp3.bean.FriendEntity;

import app.cache.util.AppUtils;
import app.ui.listener3.PictureStyleClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tw.free.music.downloader.mp3.download.R;

public class FriendListAdapter extends BaseQuickAdapter<FriendEntity, BaseViewHolder> {


    public PictureParameterStyle pictureStyle;

    public FriendListAdapter(int layoutResId, List<FriendEntity> data) {
        super(layoutResId, null);
        // Registering these ids routes taps on them to the child-click listener rather than to the
        // row click.
        addChildClickViewIds(R.id.mm, R.id.ex, R.id.ms, R.id.pa, R.id.p6);
    }

    @Override
    public void convert(BaseViewHolder helper, FriendEntity item) {
        helper.setText(R.id.a24, item.getName());
        helper.setText(R.id.zq, item.getContent());
        helper.setText(R.id.a19, AppUtils.formatCount(item.getComment()));
        helper.setText(R.id.a1v, item.getTime());
        helper.setText(R.id.a0i, AppUtils.formatCount(item.getLike()));
        // A liked value of 0 picks the i_ icon; any other value picks i9.
        helper.setImageResource(R.id.n2, item.getLiked() == 0 ? R.drawable.i_ : R.drawable.i9);
        ImageView imageView = (ImageView) helper.getView(R.id.ms);
        AppUtils.getImageRequestForContext(getContext()).load(item.getLogo()).placeholder(R.drawable.em).error(R.drawable.em).into(imageView);
        RecyclerView recyclerView = helper.getView(R.id.uv);
        // A null or empty pics string hides the grid.
        if (TextUtils.isEmpty(item.getPics())) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            // pics is comma-separated: "a.jpg,b.jpg" gives two grid cells.
            String[] pics = item.getPics().split(",");
            ImageAdapter adapter = (ImageAdapter) recyclerView.getAdapter();
            // A recycled row view keeps its nested adapter, so setup runs only once per view. A
            // new ArrayList wraps the array because Arrays.asList is fixed-size and cannot be
            // changed by the adapter.
            if (adapter == null) {
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                adapter = new ImageAdapter(R.layout.d8, new ArrayList<>(Arrays.asList(pics)));
                recyclerView.setAdapter(adapter);

            } else {
                adapter.setList(new ArrayList<>(Arrays.asList(pics)));
            }
            // A LocalMedia list with the same paths is rebuilt on each bind and passed to a fresh
            // listener, so taps always refer to the current post's pictures.
            List<LocalMedia> images = new ArrayList<>();
            for (String pic : pics) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(pic);
                images.add(localMedia);
            }
            adapter.setOnItemClickListener(new PictureStyleClickListener(this, images));
        }
        // Type "1" uses mus_data, "2" uses mv_data, "3" or "6" uses sys_data, and "4" or "7" uses
        // create_data; any other value hides the card. Each branch needs its matching object to be
        // non-null.
        if (TextUtils.equals(item.getType(), "1")) {
            helper.setGone(R.id.ex, false);
            helper.setText(R.id.a20, R.string.type_music);
            helper.setBackgroundResource(R.id.a20, R.drawable.o5);
            helper.setText(R.id.a0y, item.getMus_data().getTitle());
            helper.setText(R.id.a1m, item.getMus_data().getAuthor());
            // The author view is shown explicitly because a recycled row may have hidden it in a
            // playlist branch.
            helper.setGone(R.id.a1m, false);
            ImageView imageView1 = (ImageView) helper.getView(R.id.n9);
            AppUtils.getImageRequestForContext(getContext()).load(item.getMus_data().getPic()).placeholder(R.drawable.er).error(R.drawable.er).into(imageView1);
        } else if (TextUtils.equals(item.getType(), "2")) {
            helper.setGone(R.id.ex, false);
            helper.setText(R.id.a20, R.string.type_video);
            helper.setBackgroundResource(R.id.a20, R.drawable.o9);
            helper.setText(R.id.a0y, item.getMv_data().getTitle());
            helper.setText(R.id.a1m, item.getMv_data().getAuthor());
            helper.setGone(R.id.a1m, false);
            ImageView imageView1 = (ImageView) helper.getView(R.id.n9);
            AppUtils.getImageRequestForContext(getContext()).load(item.getMv_data().getPic()).placeholder(R.drawable.er).error(R.drawable.er).into(imageView1);
        } else if (TextUtils.equals(item.getType(), "3") || TextUtils.equals(item.getType(), "6")) {
            helper.setGone(R.id.ex, false);
            helper.setText(R.id.a0y, item.getSys_data().getName());
            // A resType of 1 gets the video-playlist label and o9 badge; any other value gets the
            // music-playlist label and o5.
            if (item.getSys_data().getResType() == 1) {
                helper.setText(R.id.a20, R.string.type_songlist_video);
                helper.setBackgroundResource(R.id.a20, R.drawable.o9);
            } else {
                helper.setText(R.id.a20, R.string.type_songlist_music);
                helper.setBackgroundResource(R.id.a20, R.drawable.o5);
            }
            // An empty artist hides the author line instead of showing it blank.
            if (TextUtils.isEmpty(item.getSys_data().getArtist())) {
                helper.setGone(R.id.a1m, true);
            } else {
                helper.setText(R.id.a1m, item.getSys_data().getArtist());
                helper.setGone(R.id.a1m, false);
            }

            ImageView imageView1 = (ImageView) helper.getView(R.id.n9);
            AppUtils.getImageRequestForContext(getContext()).load(item.getSys_data().getPic()).placeholder(R.drawable.er).error(R.drawable.er).into(imageView1);
        } else if (TextUtils.equals(item.getType(), "4")||TextUtils.equals(item.getType(), "7")) {
            helper.setGone(R.id.ex, false);
            if (item.getCreate_data().getResType() == 1) {
                helper.setText(R.id.a20, R.string.type_songlist_video);
                helper.setBackgroundResource(R.id.a20, R.drawable.o9);
            } else {
                helper.setText(R.id.a20, R.string.type_songlist_music);
                helper.setBackgroundResource(R.id.a20, R.drawable.o5);
            }
            helper.setText(R.id.a0y, item.getCreate_data().getName());
            if (TextUtils.isEmpty(item.getCreate_data().getArtist())) {
                helper.setGone(R.id.a1m, true);
            } else {
                helper.setText(R.id.a1m, item.getCreate_data().getArtist());
                helper.setGone(R.id.a1m, false);
            }
            ImageView imageView1 = (ImageView) helper.getView(R.id.n9);
            AppUtils.getImageRequestForContext(getContext()).load(item.getCreate_data().getPic()).placeholder(R.drawable.er).error(R.drawable.er).into(imageView1);
        } else {
            // Any other type hides the whole attachment card.
            helper.setGone(R.id.ex, true);
        }
    }




}
