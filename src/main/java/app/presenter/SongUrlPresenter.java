package app.presenter;

import android.text.TextUtils;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.FirstEntity;
import com.tw.mp3.bean.greendao.MusicEntity;

import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.music.api.MusicRequests;
import app.util.SchedulersTransformer;
import app.view.MusicItemView;
import app.youtube.model.ResolveResponse;

/**
 * Resolves the audio url of an online song through one of three converters named by the app
 * config: YTCC (api1_url), H5 (api2_url) and MP3NOW (mp3now_url1). The view hears
 * onMusicDownloaded(entity, url, source) on success and onMusicPlayed(entity, source) on failure,
 * with source 0 for YTCC, 1 for H5 and 4 for MP3NOW, and picks the next converter itself.
 */
public class SongUrlPresenter extends BasePresenter<MusicItemView> {
    public static final int SOURCE_YTCC = 0;
    public static final int SOURCE_H5 = 1;
    public static final int SOURCE_MP3NOW = 4;

    public SongUrlPresenter(MusicListRepository model, MusicRequests repository) {
        super(model, repository);
    }

    /**
     * @param showLoading whether the view shows its loading state while the request runs
     */
    public void loadFromYtcc(boolean showLoading, MusicEntity entity) {
        FirstEntity config = BaseApp.getInstance().getAppConfig();
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(config.getApi1_url())) {
            view.onMusicPlayed(entity, SOURCE_YTCC);
            return;
        }
        repository.getWatchNext(entity.getId(), config.getApi1_url(), config.getYtcc_apiname(), BaseApp.getInstance().getCountry())
                .compose(SchedulersTransformer.INSTANCE)
                .subscribe(new UrlResolveObserver(new UrlResolveHolder(this, entity), view, ""));
    }

    public void loadFromH5(boolean showLoading, MusicEntity entity) {
        resolve(showLoading, entity, BaseApp.getInstance().getAppConfig().getApi2_url(), SOURCE_H5);
    }

    public void loadFromMp3Now(boolean showLoading, MusicEntity entity) {
        resolve(showLoading, entity, BaseApp.getInstance().getAppConfig().getMp3now_url1(), SOURCE_MP3NOW);
    }

    public final void resolve(boolean showLoading, MusicEntity entity, String apiUrl, int source) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(apiUrl)) {
            view.onMusicPlayed(entity, source);
            return;
        }
        repository.getWatchNext(entity.getId(), apiUrl, BaseApp.getInstance().getAppConfig().getYtcc_apiname(),
                        BaseApp.getInstance().getCountry())
                .compose(SchedulersTransformer.INSTANCE)
                .subscribe(new ResolveObserver(entity, source, showLoading));
    }

    /**
     * Same url choice as UrlResolveObserver (cdn over plain, top level over data), reporting the
     * given source.
     */
    public class ResolveObserver extends BaseObserver<ResolveResponse> {
        public final MusicEntity entity;
        public final int source;

        public ResolveObserver(MusicEntity entity, int source, boolean showLoading) {
            super(view, showLoading);
            this.entity = entity;
            this.source = source;
        }

        @Override
        public void onNext(ResolveResponse result) {
            super.onNext(result);
            if (view == null) {
                return;
            }
            String url = "";
            if (!TextUtils.isEmpty(result.getMp3Url())) {
                url = result.getMp3Url();
            }
            if (!TextUtils.isEmpty(result.getMp3CdnUrl())) {
                url = result.getMp3CdnUrl();
            }
            if (TextUtils.isEmpty(url) && result.getData() != null) {
                if (!TextUtils.isEmpty(result.getData().getMp3Url())) {
                    url = result.getData().getMp3Url();
                }
                if (!TextUtils.isEmpty(result.getData().getMp3CdnUrl())) {
                    url = result.getData().getMp3CdnUrl();
                }
            }
            if (TextUtils.isEmpty(url)) {
                view.onMusicPlayed(entity, source);
                return;
            }
            entity.setUrl(url);
            view.onMusicDownloaded(entity, url, source);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (view != null) {
                view.onMusicPlayed(entity, source);
            }
        }
    }
}
