package app.presenter;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.BaseObserver;

import java.util.List;

import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.music.api.MusicRequests;
import app.util.BackpressureTransformer;
import app.util.NetworkCheckTransformer;
import app.util2.StringUtils;
import app.view.HomeView;

public class AuthorSongsPresenter extends BasePresenter<HomeView> {
    public AuthorSongsPresenter(MusicListRepository model, MusicRequests api) {
        super(model, api);
    }

    public void loadAuthorWorks(String authorId, int hotSale) {
        if (BaseApp.getInstance().user == null) {
            return;
        }
        MusicListRepository model = this.model;
        String id = BaseApp.getInstance().user.getId();
        h.a.a.b.g_2 observable = model.apiService.getHomePageDynamics(StringUtils.getTimestamp(), id,
                authorId, hotSale, 30, model.requestParams.buildHomePageBody(id, authorId, hotSale, 30));
        h.a.a.a.a.b.a();
        observable.b(NetworkCheckTransformer.INSTANCE)
                .b(BackpressureTransformer.INSTANCE)
                .b(view.bindUntilDestroyView())
                .a(new BaseObserver<List>(view, false) {
                    @Override
                    public void onNext(List rankingEntities) {
                        super.onNext(rankingEntities);
                        AuthorSongsPresenter.this.view.showFriends(rankingEntities);
                    }
                });
    }
}
