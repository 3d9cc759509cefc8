/*
 * Opens PictureSelector's full-screen preview at the tapped image. The preview gets a copy of the
 * activity's mediaList without the trailing add placeholder. A PictureParameterStyle built here
 * sets the colors, icons and number badges. Because the copy is edited, the activity's own list
 * and its placeholder stay intact for the grid.
 */
package app.ui.listener;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.tw.mp3.activity.activity.FxActivity;

import app.util.GlideImageEngine;

import java.util.ArrayList;

import tw.free.music.downloader.mp3.download.R;

public final class FxPreviewClickListener implements OnItemClickListener {

    public final FxActivity activity;

    public FxPreviewClickListener(FxActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FxActivity activity = this.activity;

        // A copy is taken so that removing the placeholder below leaves the grid's list unchanged.
        ArrayList<LocalMedia> selectList = new ArrayList<>(activity.mediaList);
        // The copy and mediaList have the same size here, so this index is the copy's last item.
        LocalMedia media = selectList.get(activity.mediaList.size() - 1);
        if (TextUtils.isEmpty(media.getFileName())) {
            //如果加号不删除，就不能点击预览
            selectList.remove(activity.mediaList.size() - 1);
        }

        //预览样式设置
        PictureParameterStyle pictureParameterStyle = new PictureParameterStyle();
        // The status bar font color switch is turned on, and numbered badges are off for both the
        // complete button and the check marks.
        pictureParameterStyle.isChangeStatusBarFontColor = true;
        pictureParameterStyle.isOpenCompletedNumStyle = false;
        pictureParameterStyle.isOpenCheckNumStyle = false;
        // The status bar and the title bar are both set to white.
        pictureParameterStyle.pictureStatusBarColor = Color.parseColor("#FFFFFF");
        pictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#FFFFFF");
        pictureParameterStyle.pictureTitleUpResId = R.drawable.lv;
        pictureParameterStyle.pictureTitleDownResId = R.drawable.lu;
        pictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.me;

        //左返回键
        pictureParameterStyle.pictureLeftBackIcon = R.drawable.dn;
        // Text colors are resolved through the presenter's view context rather than the activity,
        // so that view must be attached while this runs.
        pictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(activity.typedPresenter.view.getContext(), R.color.black_100);
        pictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(activity.typedPresenter.view.getContext(), R.color.black_100);

        //选择
        pictureParameterStyle.pictureCheckedStyle = R.drawable.l3;
        // This one color comes from the library's own R class; the other colors come from the
        // app's resources.
        pictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(activity.typedPresenter.view.getContext(), com.luck.picture.lib.R.color.picture_color_fa);
        pictureParameterStyle.pictureCheckNumBgStyle = R.drawable.mb;
        pictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(activity.typedPresenter.view.getContext(), R.color.picture_color_fa632d);
        pictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(activity.typedPresenter.view.getContext(), R.color.picture_color_9b);
        pictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(activity.typedPresenter.view.getContext(), R.color.picture_color_fa632d);
        pictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(activity.typedPresenter.view.getContext(), R.color.picture_color_9b);
        pictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(activity.typedPresenter.view.getContext(), R.color.picture_color_white);
        pictureParameterStyle.pictureOriginalControlStyle = R.drawable.mg;

        //删除icon
        pictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.lg;
        pictureParameterStyle.pictureExternalPreviewGonePreviewDelete = false;

        // position is the tapped grid index. The placeholder is always last, so removing it shifts
        // no earlier index. For example, tapping index 1 in [a, b, blank] previews b in [a, b].
        PictureSelector.create(activity)
                .themeStyle(R.style.picture_default_style)
                .setPictureStyle(pictureParameterStyle)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//显示方向
                .isNotPreviewDownload(false)
                .imageEngine(GlideImageEngine.getInstance())
                .openExternalPreview(position, selectList);
    }
}
