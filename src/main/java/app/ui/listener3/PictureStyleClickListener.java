/*
 * Opens a full-screen external image preview when an item in a friend-list adapter is tapped. The
 * tapped position is used as the starting index into the image list supplied at construction, not
 * into the adapter that fired the click. A PictureParameterStyle is built lazily on the first tap
 * and stored in the adapter's pictureStyle field, so every listener sharing that adapter reuses
 * one style. The adapter's context must be an Activity, because PictureSelector.create receives it
 * through a cast.
 */
package app.ui.listener3;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.tw.mp3.madapter.FriendListAdapter;

import app.util.GlideImageEngine;

import androidx.core.content.ContextCompat;

import java.util.List;

import tw.free.music.downloader.mp3.download.R;

public final class PictureStyleClickListener implements OnItemClickListener {
    public final FriendListAdapter adapter;
    /**
     * A raw list handed straight to openExternalPreview, with position as the start index, so its
     * order is expected to match the adapter's rows.
     */
    public final List images;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FriendListAdapter friendAdapter = this.adapter;
        List images = this.images;
        // The preview style is built once and cached on the adapter
        if (friendAdapter.pictureStyle == null) {
            // Resource colours are resolved against the adapter's context only here, so later taps
            // reuse the values resolved on the first one.
            PictureParameterStyle style = new PictureParameterStyle();
            style.isChangeStatusBarFontColor = true;
            style.isOpenCompletedNumStyle = false;
            style.isOpenCheckNumStyle = false;
            style.pictureStatusBarColor = Color.parseColor("#FFFFFF");
            style.pictureTitleBarBackgroundColor = Color.parseColor("#FFFFFF");
            style.pictureTitleUpResId = R.drawable.lv;
            style.pictureTitleDownResId = R.drawable.lu;
            style.pictureFolderCheckedDotStyle = R.drawable.me;
            style.pictureLeftBackIcon = R.drawable.dn;
            style.pictureTitleTextColor = ContextCompat.getColor(friendAdapter.getContext(), R.color.black_100);
            style.pictureCancelTextColor = ContextCompat.getColor(friendAdapter.getContext(), R.color.black_100);
            style.pictureCheckedStyle = R.drawable.l3;
            style.pictureBottomBgColor = ContextCompat.getColor(friendAdapter.getContext(), com.luck.picture.lib.R.color.picture_color_fa);
            style.pictureCheckNumBgStyle = R.drawable.mb;
            style.picturePreviewTextColor = ContextCompat.getColor(friendAdapter.getContext(), R.color.picture_color_fa632d);
            style.pictureUnPreviewTextColor = ContextCompat.getColor(friendAdapter.getContext(), R.color.picture_color_9b);
            style.pictureCompleteTextColor = ContextCompat.getColor(friendAdapter.getContext(), R.color.picture_color_fa632d);
            style.pictureUnCompleteTextColor = ContextCompat.getColor(friendAdapter.getContext(), R.color.picture_color_9b);
            style.picturePreviewBottomBgColor = ContextCompat.getColor(friendAdapter.getContext(), R.color.picture_color_white);
            style.pictureOriginalControlStyle = R.drawable.mg;
            style.pictureExternalPreviewDeleteStyle = R.drawable.lg;
            style.pictureExternalPreviewGonePreviewDelete = false;
            friendAdapter.pictureStyle = style;
        }
        // The style is read back from the adapter field, which the block above has just made
        // non-null. The cast to Activity throws ClassCastException if the adapter's context is,
        // for example, an application context.
        PictureSelector.create((Activity) friendAdapter.getContext()).themeStyle(R.style.picture_default_style)
                .setPictureStyle(friendAdapter.pictureStyle).setRequestedOrientation(-1).isNotPreviewDownload(true)
                .imageEngine(GlideImageEngine.getInstance()).openExternalPreview(position, images);
    }

    /**
     * Neither reference is copied, so changes the caller makes to the list later show up in the
     * next preview.
     */
    public PictureStyleClickListener(FriendListAdapter friendListAdapter, List list) {
        this.adapter = friendListAdapter;
        this.images = list;
    }
}
