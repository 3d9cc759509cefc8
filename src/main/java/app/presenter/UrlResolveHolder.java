package app.presenter;

import app.base.mvp.BasePresenter;
import app.view.MusicItemView;

import com.tw.mp3.bean.greendao.MusicEntity;

/**
 * The music whose play url UrlResolveObserver resolves, and the presenter whose view gets the
 * result.
 */
public final class UrlResolveHolder {
    /**
     * Both fields are set once. The presenter's view, typed MusicItemView, is the one that
     * receives the resolved url.
     */
    public final BasePresenter<MusicItemView> presenter;
    public final MusicEntity entity;

    public UrlResolveHolder(BasePresenter<MusicItemView> presenter, MusicEntity entity) {
        this.presenter = presenter;
        this.entity = entity;
    }
}
