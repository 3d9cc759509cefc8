/*
 * Posts a share of text and optional images for the signed-in user, then broadcasts two events and
 * tells the view the upload has finished. uploadShare checks the text first, then turns each image
 * that has a file name into a numbered multipart part. It picks between two API calls depending on
 * whether any part was added. The response passes through the scheduler and response transformers
 * before a BaseObserver, with its progress flag on, handles it.
 */
package app.presenter;

import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.util.ResponseTransformer;
import app.util.SchedulersTransformer;
import app.util2.StringUtils;
import app.view.CompleteView;
import app.model.CommentDeletedEvent;
import app.model.LoginStateEvent;
import com.luck.picture.lib.entity.LocalMedia;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.FriendEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;

import tw.free.music.downloader.mp3.download.R;
import io.reactivex.rxjava3.core.Observable;
import org.greenrobot.eventbus.EventBus;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import app.music.api.MusicRequests;

public class ShareUploader extends BasePresenter<CompleteView> {

    public ShareUploader(MusicListRepository model, MusicRequests musicRequests) {
        super(model, musicRequests);
    }

    public void uploadShare(String songId, String shareKey, String content, ArrayList<LocalMedia> images) {
        // Empty or null content stops here with a toast, before the user id is read or any request
        // is made.
        if (TextUtils.isEmpty(content)) {
            view.showToast(view.getContext().getString(R.string.share_content_toast));
            return;
        }
        MusicListRepository repository = this.model;
        String userId = BaseApp.getInstance().user.getId();
        new ArrayList<>();
        Log.i("devlog",
                "map\u7ebf\u7a0b\u662f" + Thread.currentThread().getName() + "\u7ebf\u7a0b\u4f18\u5148\u7ea7="
                + Thread.currentThread().getPriority() + "  \u7ebf\u7a0bid=" + Thread.currentThread().getId());
        MultipartBody.Builder partsBuilder = new MultipartBody.Builder();
        // Part names run file1, file2 and so on, in the order of images that have a non-empty file
        // name; images without one add no part and use no number.
        int fileCount = 0;
        for (LocalMedia media : images) {
            if (!TextUtils.isEmpty(media.getFileName())) {
                fileCount++;
                // There are three possible sources: the compressed copy when one exists, otherwise
                // a content URI read through the resolver on API 29 and above, otherwise the plain
                // file path.
                if (media.isCompressed()) {
                    File file = new File(media.getCompressPath());
                    partsBuilder.addFormDataPart("file" + fileCount, file.getName(), RequestBody.create(file, MediaType.parse("image/*")));
                } else if (Build.VERSION.SDK_INT >= 29) {
                    // scoped storage: read the image through the content resolver
                    try {
                        ParcelFileDescriptor descriptor = BaseApp.getInstance().getContentResolver()
                                .openFileDescriptor(Uri.parse(media.getPath()), "r");
                        if (descriptor != null) {
                            InputStream input = new FileInputStream(descriptor.getFileDescriptor());
                            byte[] buffer = new byte[1024];
                            ByteArrayOutputStream output = new ByteArrayOutputStream();
                            // Copies the descriptor's stream into memory 1024 bytes at a time.
                            // read returns -1 at the end of the stream, which ends the loop, and
                            // the whole image is then sent as one byte array.
                            while (true) {
                                int read = input.read(buffer);
                                if (read <= 0) {
                                    break;
                                }
                                output.write(buffer, 0, read);
                                output.flush();
                            }
                            byte[] bytes = output.toByteArray();
                            partsBuilder.addFormDataPart("file" + fileCount, media.getFileName(), RequestBody.create(bytes, MediaType.parse("image/*")));
                            input.close();
                            output.close();
                        }
                    } catch (Exception e) {
                        // A failed read gives its number back, so the next image reuses it. For
                        // example, with three images where the second throws, the parts are file1
                        // and file2, and file2 holds the third image.
                        fileCount--;
                    }
                } else {
                    File file = new File(media.getPath());
                    partsBuilder.addFormDataPart("file" + fileCount, file.getName(), RequestBody.create(file, MediaType.parse("image/*")));
                }
            }
        }
        partsBuilder.setType(MultipartBody.FORM);
        // A count of zero, including when every read failed, sends the text-only shareMedia call;
        // otherwise the built multipart body goes to postShare. Both calls carry the same params
        // from buildShareParams.
        Observable observable = fileCount == 0
                ? repository.api.shareMedia(StringUtils.getMediaType(), userId, songId, shareKey, content,
                        repository.helper.buildShareParams(userId, songId, shareKey, content))
                : repository.api.postShare(partsBuilder.build(), StringUtils.getMediaType(), userId, songId, shareKey,
                        content, repository.helper.buildShareParams(userId, songId, shareKey, content));
        observable
                .compose(SchedulersTransformer.INSTANCE)
                .compose(ResponseTransformer.INSTANCE)
                .subscribe(new BaseObserver(view, true) {
                    @Override
                    public void onNext(Object o) {
                        super.onNext((FriendEntity) o);
                        // Both events are posted on the default EventBus before the view's
                        // onComplete runs.
                        EventBus.getDefault().post(new LoginStateEvent());
                        EventBus.getDefault().post(new CommentDeletedEvent());
                        ShareUploader.this.view.onComplete();
                    }
                });
    }
}
