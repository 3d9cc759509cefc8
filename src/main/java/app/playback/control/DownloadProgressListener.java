/*
 * Adapts download task events into the three-method ProgressCallback. Start, progress, completion
 * and error are forwarded with a name, a percent and a size text, while cancel, warn, retry and
 * connection events are ignored. The callback field is public and may be null, and then every
 * event is dropped.
 */
package app.playback.control;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener3;

import java.util.List;
import java.util.Map;

public class DownloadProgressListener extends DownloadListener3 {

    public ProgressCallback callback;

    public DownloadProgressListener(ProgressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void started(DownloadTask task) {
        if (callback != null) {
            // The start event uses the task URL as its name, unlike the later progress events,
            // which use the filename.
            callback.onProgress(task.getUrl(), percentOf(0, 0), "0K");
        }
    }

    @Override
    public void completed(DownloadTask task) {
        if (callback != null) {
            // Exceptions thrown by onCompleted are swallowed so they do not escape into the
            // download library; onError gets no such guard.
            try {
                callback.onCompleted(task, task.getFilename());
            } catch (Exception ex) {
                // 回调中的异常被忽略
            }
        }
    }

    @Override
    public void canceled(DownloadTask task) {
    }

    @Override
    public void error(DownloadTask task, Exception e) {
        if (callback != null) {
            callback.onError(task, task.getFilename(), e.getMessage());
        }
    }

    @Override
    public void warn(DownloadTask task) {
    }

    @Override
    public void retry(DownloadTask task, ResumeFailedCause cause) {
    }

    @Override
    public void connected(DownloadTask task, int blockCount, long currentOffset, long totalLength) {

    }

    @Override
    public void progress(DownloadTask task, long currentOffset, long totalLength) {
        if (callback != null) {
            // When the total is unknown (zero or less), only the downloaded size is shown;
            // otherwise the text reads current/total in human-readable units.
            if (totalLength > 0) {
                callback.onProgress(task.getFilename(), percentOf(currentOffset, totalLength), Util.humanReadableBytes(currentOffset, true)
                        + "/" + Util.humanReadableBytes(totalLength, true));
            } else {
                callback.onProgress(task.getFilename(), percentOf(currentOffset, totalLength), Util.humanReadableBytes(currentOffset, true));
            }
        }
    }

    public final int percentOf(long currentOffset, long totalLength) {
        // Guards the division; e.g. 512 of 2048 bytes gives 0.25 * 100 = 25, and the int cast
        // truncates any fraction toward zero.
        if (totalLength == 0) return 0;
        return (int) (((float) currentOffset / totalLength) * 100F);
    }

    @Override
    public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {

    }

    @Override
    public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {

    }

    public interface ProgressCallback {
        void onError(DownloadTask task, String path, String error);

        void onCompleted(DownloadTask task, String path);

        void onProgress(String name, int progress, String sizeTxt);
    }
}
