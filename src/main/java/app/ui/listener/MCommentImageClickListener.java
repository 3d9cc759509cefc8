package app.ui.listener;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.tw.mp3.activity.activity.MCommentActivity;

import java.util.List;
import java.util.Objects;

import app.presenter.CommentPresenter;
import app.util.GlideImageEngine;
import app.view.CommentView;
import tw.free.music.downloader.mp3.download.R;
import androidx.core.content.ContextCompat;

public final class MCommentImageClickListener implements OnItemClickListener {
    public final MCommentActivity activity;
    /**
     * The preview shows these images, and the tap position indexes straight into this list, so the
     * list must be in the same order as the adapter rows.
     */
    public final List images;

    public MCommentImageClickListener(MCommentActivity activity, List images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MCommentActivity theActivity = activity;
        // A missing activity fails here with a NullPointerException, before any picture setup.
        Objects.requireNonNull(theActivity);
        final PictureSelectionModel previewMode = PictureSelector.create(theActivity)
                .themeStyle(R.style.picture_default_style);
        CommentPresenter presenter = theActivity.typedPresenter;
        Objects.requireNonNull(presenter);
        // A new style is built on every tap; nothing is kept between clicks.
        PictureParameterStyle style = new PictureParameterStyle();
        style.isChangeStatusBarFontColor = true;
        style.isOpenCompletedNumStyle = false;
        style.isOpenCheckNumStyle = false;
        // The status and title bars are both set to white, and isChangeStatusBarFontColor is true
        // so the library may change the status bar font color.
        style.pictureStatusBarColor = Color.parseColor("#FFFFFF");
        style.pictureTitleBarBackgroundColor = Color.parseColor("#FFFFFF");
        style.pictureTitleUpResId = R.drawable.lv;
        style.pictureTitleDownResId = R.drawable.lu;
        style.pictureFolderCheckedDotStyle = R.drawable.me;
        style.pictureLeftBackIcon = R.drawable.dn;
        // Each color resource is resolved to a color int through ContextCompat.getColor against
        // the CommentView's context; the same context serves every later color lookup.
        style.pictureTitleTextColor = ContextCompat.getColor(((CommentView) presenter.view).getContext(), R.color.black_100);
        style.pictureCancelTextColor = ContextCompat.getColor(((CommentView) presenter.view).getContext(), R.color.black_100);
        style.pictureCheckedStyle = R.drawable.l3;
        style.pictureBottomBgColor = ContextCompat.getColor(((CommentView) presenter.view).getContext(),
                com.luck.picture.lib.R.color.picture_color_fa);
        style.pictureCheckNumBgStyle = R.drawable.mb;
        style.picturePreviewTextColor = ContextCompat.getColor(((CommentView) presenter.view).getContext(), R.color.picture_color_fa632d);
        style.pictureUnPreviewTextColor = ContextCompat.getColor(((CommentView) presenter.view).getContext(), R.color.picture_color_9b);
        style.pictureCompleteTextColor = ContextCompat.getColor(((CommentView) presenter.view).getContext(), R.color.picture_color_fa632d);
        style.pictureUnCompleteTextColor = ContextCompat.getColor(((CommentView) presenter.view).getContext(), R.color.picture_color_9b);
        style.picturePreviewBottomBgColor = ContextCompat.getColor(((CommentView) presenter.view).getContext(), R.color.picture_color_white);
        style.pictureOriginalControlStyle = R.drawable.mg;
        style.pictureExternalPreviewDeleteStyle = R.drawable.lg;
        style.pictureExternalPreviewGonePreviewDelete = false;
        // SCREEN_ORIENTATION_UNSPECIFIED leaves rotation to the system. openExternalPreview starts
        // at position, so tapping the third thumbnail opens at index 2 of images.
        previewMode.setPictureStyle(style).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                .imageEngine(GlideImageEngine.getInstance()).openExternalPreview(position, images);
    }
}
