/*
 * Handles child clicks in the FxActivity picture grid. The add tile opens PictureSelector's
 * multi-image gallery, and the delete icon removes one image. mediaList is shared with the
 * activity and its picAdapter. A trailing LocalMedia with an empty file name is the add
 * placeholder. The gallery branch strips that placeholder before the list is used as the
 * preselection, and the delete branch puts it back when needed. Picked images come back through
 * PictureResultListener.
 */
package app.ui.listener;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureSelectorUIStyle;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.tw.mp3.activity.activity.FxActivity;

import app.util.GlideImageEngine;

import tw.free.music.downloader.mp3.download.R;

public final class FxImagePickerListener implements OnItemChildClickListener {

    public final FxActivity activity;

    public FxImagePickerListener(FxActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        FxActivity activity = this.activity;
        int id = view.getId();

        if (id == R.id.oz) {
            //去掉末尾的加号占位
            if (activity.mediaList.size() > 0) {
                LocalMedia media = activity.mediaList.get(activity.mediaList.size() - 1);
                // An empty file name marks the placeholder; a real last image is kept, so
                // selectionData below receives only picked images.
                if (TextUtils.isEmpty(media.getFileName())) {
                    activity.mediaList.remove(activity.mediaList.size() - 1);
                }
            }

            // Cached files from earlier picks are cleared before the gallery opens.
            PictureFileUtils.deleteAllCacheDirFile(activity);
            // At most 9 and at least 1 image can be chosen, shown 4 per row, with compression on,
            // a minimumCompressSize of 100, and the current list preselected.
            PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideImageEngine.getInstance())
                    .setPictureUIStyle(PictureSelectorUIStyle.ofSelectTotalStyle())
                    .isWeChatStyle(false)
                    .isUseCustomCamera(false)
                    .isPageStrategy(false)
                    .isWithVideoImage(false)
                    .isMaxSelectEnabledMask(true)
                    .maxSelectNum(9)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .isReturnEmpty(true)
                    .closeAndroidQChangeWH(true)
                    .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//显示方向
                    .isOriginalImageControl(false)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isSingleDirectReturn(false)
                    .isPreviewImage(true)
                    .isPreviewVideo(false)
                    .isEnablePreviewAudio(false) // 是否可播放音频
                    .isCamera(false)
                    .isZoomAnim(true)
                    .isEnableCrop(false) // 是否裁剪
                    .isCompress(true) // 是否压缩
                    .synOrAsy(false)
                    .isGif(false)
                    .isWebp(false)//支持webp
                    .isBmp(false)//支持bmp
                    .selectionData(activity.mediaList)
                    .minimumCompressSize(100)
                    .forResult(new PictureResultListener(activity));//结果回调
        } else if (id == R.id.iv_delete) {
            //删除
            activity.mediaList.remove(position);

            // If the new last item is a real image, no placeholder is left, so a blank LocalMedia
            // is appended. E.g. [a, b] minus a gives [b, blank]. For [a, b, blank] minus a, the
            // result [b, blank] already ends in the placeholder, so nothing is added.
            if (!TextUtils.isEmpty(activity.mediaList.get(activity.mediaList.size() - 1).getFileName())) {
                activity.mediaList.add(new LocalMedia());
            }

            // The list is handed back to the adapter so the grid redraws with the change.
            activity.picAdapter.setList(activity.mediaList);
        }
    }
}
