/*
 * Fetches an author's works for the signed-in user through the API and hands the returned list to
 * the view's showFriends. The request is sent only when a user is present, and the subscription is
 * tied to the view's lifecycle.
 */
package app.presenter;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.BaseObserver;

import java.util.List;

import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.music.api.MusicRequests;
import app.util.ResponseTransformer;
import app.util.SchedulersTransformer;
import app.util2.StringUtils;
import app.view.HomeView;
import io.reactivex.rxjava3.core.Observable;

public class AuthorSongsPresenter extends BasePresenter<HomeView> {
    public AuthorSongsPresenter(MusicListRepository model, MusicRequests api) {
        super(model, api);
    }

    public void loadAuthorWorks(String authorId, int hotSale) {
        // Without a signed-in user there is no id to send, so nothing is requested and the view
        // gets no callback.
        if (BaseApp.getInstance().user == null) {
            return;
        }
        MusicListRepository model = this.model;
        String id = BaseApp.getInstance().user.getId();
        // The user id, authorId, hotSale and the count of 30 go both into the direct arguments and
        // into the params built by the helper, so a change to one must be mirrored in the other.
        Observable observable = model.api.getHomePageDynamics(StringUtils.getMediaType(), id,
                authorId, hotSale, 30, model.helper.buildHomeParams(id, authorId, hotSale, 30));
        observable.compose(SchedulersTransformer.INSTANCE)
                .compose(ResponseTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<List>(view, false) {
                    @Override
                    public void onNext(List rankingEntities) {
                        super.onNext(rankingEntities);
                        AuthorSongsPresenter.this.view.showFriends(rankingEntities);
                    }
                });
    }
}
