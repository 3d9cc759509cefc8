/*
 * Observer for a podcast collect result. After the base observer's onNext, it logs an analytics
 * event through AppUtils.logEvent2 only when the Boolean is true.
 */
package app.presenter;

import com.tw.mp3.bean.BaseObserver;

import app.base.mvp.BaseView;
import app.cache.util.AppUtils;

public class PodcastCollectObserver extends BaseObserver<Boolean> {

    public PodcastCollectObserver(PlaylistPresenter2 playlistPresenter2, BaseView baseView, boolean showLoading) {
        super(baseView, showLoading);
    }

    @Override
    public void onNext(Boolean result) {
        super.onNext(result);
        // Unboxing the result here means a false value logs nothing.
        if (result.booleanValue()) {
            AppUtils.logEvent2("播客收藏");
        }
    }
}
