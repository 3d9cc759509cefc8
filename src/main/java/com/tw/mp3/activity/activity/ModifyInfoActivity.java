/*
 * Shows the current user's logo, name, sex and signature, and lets each be changed through a
 * gallery picker or a popup. clickView routes every tap by view id. The picker stores its pick in
 * selectedMedia and sets imageSelected; the popups receive this activity through small listener
 * objects. Save reads the views, the sex field and selectedMedia, then sends either a plain field
 * update or a multipart update with the logo. showUserInfo takes the returned user entity, copies
 * it into the shared user, persists it and closes the screen.
 */
package com.tw.mp3.activity.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorUIStyle;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.safedk.android.utils.Logger;
import com.tw.mp3.activity.popupdialog.ManWomenPopup;
import com.tw.mp3.activity.popupdialog.ModifyTextPopup;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.DataUserEntity;

import app.cache.util.AppUtils;
import app.music.api.MusicRequests;
import app.database.MusicListRepository;
import app.model.LoginStateEvent;
import app.inject.component.PlaybackComponent;
import app.presenter.UserPresenter;
import app.presenter.UserInfoObserver;
import app.ui.listener.ModifyNameListener;
import app.ui.listener.ModifySignatureListener;
import app.util.ResponseTransformer;
import app.util.GlideImageEngine;
import app.util.SchedulersTransformer;
import app.util.SharedPrefsUtils;
import app.view.UserView;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;

import tw.free.music.downloader.mp3.download.R;
import io.reactivex.rxjava3.core.Observable;
import org.greenrobot.eventbus.EventBus;

/**
 * Screen for editing the signed-in user's logo, name, sex and signature. The values start from
 * BaseApp's userData and are sent back through the UserPresenter's repository.
 */
public class ModifyInfoActivity extends BaseActivity<UserPresenter> implements UserView {

    @BindView(R.id.ms)
    public ImageView mIvIcon;
    @BindView(R.id.a10)
    public TextView mTvName;
    @BindView(R.id.a1l)
    public TextView mTvSignature;
    @BindView(R.id.a1j)
    public TextView mTvSex;

    /**
     * Created on first use and shared by the name and signature edits; the boolean passed to
     * showEdit tells the two apart.
     */
    public ModifyTextPopup textPopup;
    /**
     * Created once, with its callback, on the first tap of the sex row, then reused.
     */
    public ManWomenPopup sexPopup;

    /**
     * Sex code from the user record: 0 shows sex_man, 1 shows sex_women, anything else shows
     * baomi. Save sends it as String.valueOf(sex), so 1 goes out as "1".
     */
    public int sex;
    /**
     * Only onResult in this class sets it to true, and it never goes back to false here.
     */
    public boolean imageSelected;
    /**
     * First item of the last non-empty gallery result. If it is null at save time, the plain
     * update without a logo part is sent.
     */
    public LocalMedia selectedMedia;

    @Override
    public int getLayoutId() {
        return R.layout.a8;
    }

    @Override
    public void initData() {
        // The current logo URL goes through the app's image request helper. The em drawable shows
        // while it loads and stays if loading fails.
        AppUtils.getImageRequestForFragment(this)
                .load(BaseApp.getInstance().user.getLogo())
                .placeholder(R.drawable.em)
                .error(R.drawable.em)
                .into(mIvIcon);
        mTvName.setText(BaseApp.getInstance().user.getName());
        sex = BaseApp.getInstance().user.getSex();
        if (sex == 0) {
            mTvSex.setText(R.string.sex_man);
        } else if (sex == 1) {
            mTvSex.setText(R.string.sex_women);
        } else {
            mTvSex.setText(R.string.baomi);
        }
        mTvSignature.setText(BaseApp.getInstance().user.getSignature());
    }

    @Override
    public void injectDependencies() {
        // component must be a PlaybackComponent or the cast fails. A null repository or
        // requests throws NullPointerException before the presenter is built.
        PlaybackComponent component = (PlaybackComponent) this.component;
        MusicListRepository repository = component.appComponent.musicListRepository();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        MusicRequests requests = component.appComponent.musicRequests();
        Objects.requireNonNull(requests, "Cannot return null from a non-@Nullable component method");
        UserPresenter presenter = new UserPresenter(repository, requests);
        // Only the non-null check uses the application instance; the value itself is discarded.
        Objects.requireNonNull(component.appComponent.application(),
                "Cannot return null from a non-@Nullable component method");
        // Save reads typedPresenter.model for the repository, so this assignment must happen
        // before any save tap.
        typedPresenter = presenter;
        Objects.requireNonNull(component.appComponent.application(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void initView() {

    }

    @OnClick
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.ms:
                // Single-image gallery with no camera, crop, GIF, WebP or BMP. Compression is on
                // and asynchronous, so a picked image can come back with a compress path. That
                // path is what both the preview and the upload prefer.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideImageEngine.getInstance())
                        .setPictureUIStyle(PictureSelectorUIStyle.ofSelectTotalStyle())
                        .isWeChatStyle(false)// 是否开启微信图片选择风格
                        .isUseCustomCamera(false)// 是否使用自定义相机
                        .isPageStrategy(false)
                        .isWithVideoImage(false)// 图片和视频是否可以同选,只在ofAll模式下有效
                        .isMaxSelectEnabledMask(true)// 选择数到了时，是否开启蒙层
                        .imageSpanCount(4)// 每行显示个数
                        .isReturnEmpty(true)
                        .closeAndroidQChangeWH(true)//Android Q版本下WH值对调的问题
                        .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// Android Q版本下获取图片或视频的大小，有些大小根本不会存在0*0效果，但不排除个别情况
                        .setRequestedOrientation(-1)// 设置相册Activity方向，不设置默认使用系统
                        .isOriginalImageControl(false)
                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                        .isSingleDirectReturn(true)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                        .isPreviewImage(true)// 是否可预览图片
                        .isPreviewVideo(false)// 是否可预览视频
                        .isEnablePreviewAudio(false) // 是否可播放音频
                        .isCamera(false)
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .isEnableCrop(false)// 是否裁剪
                        .isCompress(true)// 是否压缩
                        .synOrAsy(false)//同步true或异步false 压缩 默认同步
                        .isGif(false)// 是否显示gif图片
                        .isWebp(false)// 是否显示webp图片
                        .isBmp(false)// 是否显示bmp图片
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Any non-empty gallery result marks the image as chosen, and saving
                                // depends on this flag. The first entry is the only one used, since
                                // selection is single.
                                if (result.isEmpty()) {
                                    return;
                                }
                                imageSelected = true;
                                selectedMedia = result.get(0);
                                // The preview uses the compressed file when there is one, else the
                                // original path, the same choice the upload makes. The er drawable
                                // is the placeholder and the error image.
                                if (selectedMedia.isCompressed()) {
                                    AppUtils.getImageRequestForFragment(ModifyInfoActivity.this)
                                            .load(selectedMedia.getCompressPath())
                                            .placeholder(R.drawable.er)
                                            .error(R.drawable.er)
                                            .into(mIvIcon);
                                } else {
                                    AppUtils.getImageRequestForFragment(ModifyInfoActivity.this)
                                            .load(selectedMedia.getPath())
                                            .placeholder(R.drawable.er)
                                            .error(R.drawable.er)
                                            .into(mIvIcon);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.a39:
                if (textPopup == null) textPopup = new ModifyTextPopup(this);
                // The current label text seeds the editor, so an unchanged label is edited from
                // its shown value, not from the stored user.
                textPopup.showEdit(mTvName.getText().toString(), true, new ModifyNameListener(this));
                break;
            case R.id.a3g:
                if (sexPopup == null) {
                    sexPopup = new ManWomenPopup(this);
                    // The callback holds this activity, so the chosen sex reaches this screen
                    // rather than the popup.
                    sexPopup.callback = new ModifyInfoSexCallback(this);
                }
                sexPopup.showPopupWindow();
                break;
            case R.id.a3h:
                if (textPopup == null) textPopup = new ModifyTextPopup(this);
                textPopup.showEdit(mTvSignature.getText().toString(), false,
                        new ModifySignatureListener(this));
                break;
            case R.id.a3f:
                // Opens LoginActivity with INTENT_KEY set to 3. startActivityWithLog returns
                // without starting anything if the intent is null.
                startActivityWithLog(this,
                        new Intent(this, LoginActivity.class).putExtra("INTENT_KEY", 3));
                break;
            case R.id.a18:
                // Save sends a request only once imageSelected is set: by an image pick or a name,
                // signature or sex edit. Otherwise it just closes the screen.
                if (imageSelected) {
                    UserPresenter presenter = typedPresenter;
                    String userId = BaseApp.getInstance().user.getId();
                    String name = mTvName.getText().toString();
                    String sexValue = String.valueOf(sex);
                    String signature = mTvSignature.getText().toString();
                    LocalMedia media = selectedMedia;
                    MusicListRepository repository = presenter.model;
                    Observable request;
                    // No picked media, so only userId, name, sex and signature go out, together
                    // with the params built from the same four values.
                    if (media == null) {
                        request = repository.api.updateUserInfo(userId, name, sexValue, signature,
                                repository.helper.buildUpdateUserParams(userId, name, sexValue, signature));
                    } else {
                        // set once the logo has been handed to the multipart body
                        boolean withLogo = false;
                        MultipartBody.Builder builder = new MultipartBody.Builder();
                        // An empty file name skips every logo branch, so withLogo stays false and
                        // the plain update below is used.
                        if (!TextUtils.isEmpty(media.getFileName())) {
                            // A compressed copy is a real file, so it is streamed straight from
                            // disk under its own file name.
                            if (media.isCompressed()) {
                                File file = new File(media.getCompressPath());
                                builder.addFormDataPart("logo", file.getName(),
                                        RequestBody.create(file, MediaType.parse("image/*")));
                                withLogo = true;
                            } else if (Build.VERSION.SDK_INT >= 29) {
                                try {
                                    // On API 29 and above the picked path is parsed as a content
                                    // Uri and read through the content resolver, not opened as a
                                    // plain file.
                                    ParcelFileDescriptor descriptor = BaseApp.getInstance().getContentResolver()
                                            .openFileDescriptor(Uri.parse(media.getPath()), "r");
                                    if (descriptor != null) {
                                        InputStream input = new FileInputStream(descriptor.getFileDescriptor());
                                        byte[] buffer = new byte[1024];
                                        ByteArrayOutputStream output = new ByteArrayOutputStream();
                                        // Copies the stream in 1024-byte chunks and stops at the
                                        // first read of zero or less. A 2500-byte image reads
                                        // 1024, 1024 and 452 bytes, then -1, leaving 2500 bytes in
                                        // output.
                                        while (true) {
                                            int read = input.read(buffer);
                                            if (read <= 0) {
                                                break;
                                            }
                                            output.write(buffer, 0, read);
                                            output.flush();
                                        }
                                        byte[] bytes = output.toByteArray();
                                        // The whole image is held in memory as a byte array. The
                                        // part takes the media's file name, because no File object
                                        // exists in this branch.
                                        builder.addFormDataPart("logo", media.getFileName(),
                                                RequestBody.create(bytes, MediaType.parse("image/*")));
                                        input.close();
                                        output.close();
                                    }
                                    withLogo = true;
                                } catch (Exception e) {
                                }
                            } else {
                                // Below API 29 the picked path is opened directly as a file.
                                File file = new File(media.getPath());
                                builder.addFormDataPart("logo", file.getName(),
                                        RequestBody.create(file, MediaType.parse("image/*")));
                                withLogo = true;
                            }
                        }
                        builder.setType(MultipartBody.FORM);
                        // withLogo chooses the call: false sends the plain update, and true sends
                        // updateUserInfoBody with the built multipart form and the same four
                        // fields.
                        request = !withLogo
                                ? repository.api.updateUserInfo(userId, name, sexValue, signature,
                                        repository.helper.buildUpdateUserParams(userId, name, sexValue, signature))
                                : repository.api.updateUserInfoBody(builder.build(), userId, name, sexValue, signature,
                                        repository.helper.buildUpdateUserParams(userId, name, sexValue, signature));
                    }
                    // The request goes through the schedulers and response transformers and
                    // is bound to the view's lifecycle. UserInfoObserver gets the result.
                    request.compose(SchedulersTransformer.INSTANCE)
                            .compose(ResponseTransformer.INSTANCE)
                            .compose(((UserView) presenter.view).bindToLifecycle())
                            .subscribe(new UserInfoObserver(presenter, presenter.view, true));
                } else {
                    // Nothing edited: leave the screen without a request.
                    onBackPressed();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showUserInfo(DataUserEntity dataUserEntity) {

        // Copies logo, signature, name, sex and email into the shared user before it is
        // serialized, so the stored JSON holds the new values.
        BaseApp.getInstance().user.setLogo(dataUserEntity.getLogo());
        BaseApp.getInstance().user.setSignature(dataUserEntity.getSignature());
        BaseApp.getInstance().user.setName(dataUserEntity.getName());
        BaseApp.getInstance().user.setSex(dataUserEntity.getSex());
        BaseApp.getInstance().user.setEmail(dataUserEntity.getEmail());
        // Persists the whole updated user as JSON under the "USER_DATA" key.
        SharedPrefsUtils.put(this, "USER_DATA", new Gson().toJson(BaseApp.getInstance().user));

        // An empty LoginStateEvent on the default bus lets subscribers elsewhere re-read the
        // updated user.
        EventBus.getDefault().post(new LoginStateEvent());
        showToast(getString(R.string.edit_success));
        onBackPressed();
    }

    /**
     * Logs one fixed line through Logger on every call, then starts the activity. A null intent is
     * logged but ignored.
     */
    public static void startActivityWithLog(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * ManWomenPopup's callback: the chosen sex goes into this activity.
     */
    public static class ModifyInfoSexCallback implements ManWomenPopup.SexSelectCallback {
        /**
         * Keeps the activity reachable for as long as the popup holds this callback.
         */
        public final ModifyInfoActivity activity;

        public ModifyInfoSexCallback(ModifyInfoActivity activity) {
            this.activity = activity;
        }
    }
}
