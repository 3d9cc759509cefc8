/*
 * Handles the response of a URL resolve request for the entity held by a UrlResolveHolder. The
 * chosen URL part is prefixed with urlPrefix, written to the entity and reported through
 * onMusicDownloaded. When no URL can be found, or the request fails, the view gets onMusicPlayed
 * with 0. When the holder's presenter has no view, an analytics error event is logged instead.
 */
package app.presenter;

import android.text.TextUtils;

import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.greendao.MusicEntity;

import analytics.AdManager;
import app.youtube.model.ResolveResponse;
import app.base.mvp.BaseView;
import app.view.MusicItemView;

public class UrlResolveObserver extends BaseObserver<ResolveResponse> {
    public final String urlPrefix;
    public final UrlResolveHolder holder;

    /**
     * The prefix is stored once and prepended to whatever URL part the response yields.
     */
    public UrlResolveObserver(UrlResolveHolder urlResolveHolder, BaseView baseView, String str) {
        super(baseView);
        this.holder = urlResolveHolder;
        this.urlPrefix = str;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // On failure the view is read through the holder's presenter. A present view is told
        // onMusicPlayed with 0 for the held entity; a null view only triggers the logged error
        // event.
        BaseView baseView = this.holder.presenter.view;
        if (baseView != null) {
            MusicItemView baseView2 = (MusicItemView) baseView;
            MusicEntity musicEntity = this.holder.entity;
            baseView2.onMusicPlayed(musicEntity, 0);
            return;
        }
        AdManager.logFirebaseEvent("error", "Ytcc3_null");
    }

    @Override
    public void onNext(ResolveResponse result) {
        super.onNext(result);
        // With no view, nothing is written to the entity and no callback runs.
        if (this.holder.presenter.view == null) {
            AdManager.logFirebaseEvent("error", "Ytcc2_null");
            return;
        }
        String urlPart = "";
        if (!TextUtils.isEmpty(result.getMp3Url())) {
            urlPart = result.getMp3Url();
        }
        // The CDN URL is checked after the plain one and overwrites it. With both set, the CDN
        // value wins; with only the plain one set, that is used.
        if (!TextUtils.isEmpty(result.getMp3CdnUrl())) {
            urlPart = result.getMp3CdnUrl();
        }
        // fall back to the nested data object when the top level has no url
        if (TextUtils.isEmpty(urlPart) && result.getData() != null) {
            // The nested data object is read only when the top level gave nothing. It uses the
            // same precedence, with its CDN URL overriding its plain URL.
            if (!TextUtils.isEmpty(result.getData().getMp3Url())) {
                urlPart = result.getData().getMp3Url();
            }
            if (!TextUtils.isEmpty(result.getData().getMp3CdnUrl())) {
                urlPart = result.getData().getMp3CdnUrl();
            }
        }
        // When no URL is found at either level, the entity's url is left unchanged and the view
        // gets onMusicPlayed with 0.
        if (TextUtils.isEmpty(urlPart)) {
            MusicItemView baseView = (MusicItemView) this.holder.presenter.view;
            MusicEntity musicEntity = this.holder.entity;
            baseView.onMusicPlayed(musicEntity, 0);
            return;
        }
        MusicEntity musicEntity2 = this.holder.entity;
        // The prefix and part are concatenated with no separator. The same joined string is stored
        // on the entity and passed to onMusicDownloaded with 0.
        musicEntity2.setUrl(this.urlPrefix + urlPart);
        MusicItemView baseView2 = (MusicItemView) this.holder.presenter.view;
        MusicEntity musicEntity3 = this.holder.entity;
        baseView2.onMusicDownloaded(musicEntity3, this.urlPrefix + urlPart, 0);
    }
}
