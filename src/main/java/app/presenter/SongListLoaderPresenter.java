package app.presenter;

import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.music.api.MusicRequests;
import app.util.NetworkCheckTransformer;
import app.view.MusicPageView;

import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;

public class SongListLoaderPresenter extends BasePresenter<MusicPageView> {
    public SongListLoaderPresenter(MusicListRepository model, MusicRequests repository) {
        super(model, repository);
    }

    /**
     * Runs CallableLoader through NetworkCheckTransformer and the view's bindUntilDestroyView. The
     * resulting list reaches showMusicPage only after the base observer's handling.
     */
    public void load() {
        CallableLoader loader = new CallableLoader(this);
        h.a.a.b.g_2 observable = new h.a.a.f.d.c.d_2<>(loader);
        h.a.a.a.a.b.a();
        observable.b(NetworkCheckTransformer.INSTANCE)
                .b(view.bindUntilDestroyView())
                .a(new BaseObserver<List<MusicEntity>>(view) {
                    @Override
                    public void onNext(List<MusicEntity> entities) {
                        super.onNext(entities);
                        SongListLoaderPresenter.this.view.showMusicPage(entities);
                    }
                });
    }
}
