/*
 * Loads two paged lists for the signed-in user into a MessageView: loadPlaylist requests
 * notifications for showMessages, and loadRecommendations requests visitors for showVisitors. Both
 * return without a request when BaseApp has no user. Both ask for 30 items per page and pass the
 * user id, page and size both as plain arguments and through the helper's encoded parameters.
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
import app.view.MessageView;
import io.reactivex.rxjava3.core.Observable;
import app.model.LoginStateEvent;
import org.greenrobot.eventbus.EventBus;

public class PlaylistPresenter5 extends BasePresenter<MessageView> {

    public PlaylistPresenter5(MusicListRepository musicLocalRepository, MusicRequests musicRequests) {
        super(musicLocalRepository, musicRequests);
    }


    public void loadPlaylist(int page) {
        if (BaseApp.getInstance().user == null)
            return;
        MusicListRepository repository = model;
        final String id = BaseApp.getInstance().user.getId();
        // The page size 30 is written twice, once as an argument and once inside the encoded
        // parameters, so a change must touch both.
        Observable observable = repository.api.getNotifications(id, page, 30, repository.helper.buildEncodedListParams(id, page, 30));
        observable.compose(SchedulersTransformer.INSTANCE)
                .compose(ResponseTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver(view, false) {

                    @Override
                    public void onNext(Object o) {
                        List datas = (List) o;
                        super.onNext(datas);
                        // A LoginStateEvent is posted on every successful page of notifications,
                        // before the view is updated.
                        EventBus.getDefault().post(new LoginStateEvent());
                        // Unlike CommentPresenter's observers, this one does not check the view
                        // for null.
                        PlaylistPresenter5.this.view.showMessages(datas);
                    }
                });
    }


    public void loadRecommendations(int page) {
        if (BaseApp.getInstance().user == null)
            return;
        MusicListRepository repository = model;
        final String id = BaseApp.getInstance().user.getId();
        // Same request shape as loadPlaylist, but against getVisitors, and no event is posted.
        Observable observable = repository.api.getVisitors(id, page, 30, repository.helper.buildEncodedListParams(id, page, 30));
        observable.compose(SchedulersTransformer.INSTANCE)
                .compose(ResponseTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver(view, false) {

                    @Override
                    public void onNext(Object o) {
                        List data = (List) o;
                        super.onNext(data);
                        PlaylistPresenter5.this.view.showVisitors(data);
                    }
                });
    }
}
