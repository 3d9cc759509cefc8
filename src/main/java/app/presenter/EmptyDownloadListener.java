/*
 * Implements the download progress callback with empty bodies, so progress updates, errors and
 * completions reported to it have no effect, and the constructor keeps nothing from its argument.
 */
package app.presenter;

import com.liulishuo.okdownload.DownloadTask;

import app.playback.control.DownloadProgressListener;

public class EmptyDownloadListener implements DownloadProgressListener.ProgressCallback {
    public EmptyDownloadListener(FavoritePresenter owner) {
    }

    @Override
    public void onProgress(String key, int progress, String info) {
    }

    @Override
    public void onError(DownloadTask task, String key, String error) {
    }

    @Override
    public void onCompleted(DownloadTask task, String key) {
    }
}
