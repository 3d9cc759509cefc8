/*
 * Loads comment data for the signed-in user and hands it to a CommentView: lists of PingLunEntity
 * go to showComments and a comment count goes to showCommentCount. Every method first reads
 * BaseApp's current user and returns without a request when there is none. Each request runs
 * through the schedulers transformer, then ResponseTransformer, then the view's lifecycle binding.
 * Each anonymous observer checks the view for null before updating it.
 */
package app.presenter;

import com.google.gson.JsonObject;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.PingLunEntity;

import java.util.List;

import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.database.api.ApiService;
import app.music.api.MusicRequests;
import app.util2.StringUtils;
import app.cache.util.AppUtils;
import app.util.ResponseTransformer;
import app.util.SchedulersTransformer;
import app.view.CommentView;
import io.reactivex.rxjava3.core.Observable;

public class CommentPresenter extends BasePresenter<CommentView> {

    public CommentPresenter(MusicListRepository musicLocalRepository, MusicRequests musicRequests) {
        super(musicLocalRepository, musicRequests);
    }

    public void loadSongsBySource(String songid, int source, int page) {
        // With no signed-in user nothing is requested, and the view gets no callback, not even an
        // error.
        if (BaseApp.getInstance().user == null)
            return;
        final String id = BaseApp.getInstance().user.getId();
        // fetchComments receives the user id, the source, the song id, the value 1 and the page;
        // loadMoreSongs passes 2 in that place.
        Observable observable = model.fetchComments(id, source, songid, 1, page);
        observable.compose(SchedulersTransformer.INSTANCE)
                .compose(ResponseTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver(view, false) {
                    @Override
                    public void onNext(Object o) {
                        // The response unwrapped by ResponseTransformer is cast to a List of
                        // PingLunEntity, so it must have that type here or the cast throws.
                        List<PingLunEntity> datas = (List<PingLunEntity>) o;
                        super.onNext(datas);
                        CommentView commentView = CommentPresenter.this.view;
                        if (commentView != null) {
                            commentView.showComments(datas);
                        }
                    }
                });
    }


    /**
     * The request body is built by hand: version, userid and type, and then StringUtils.hashedJson adds
     * mediaid and appid.
     */
    public void loadComments(int commentId, String songId) {
        if (BaseApp.getInstance().user == null)
            return;
        // The repository's api and helper are used directly rather than a repository method, so
        // the request body is assembled in this method.
        MusicListRepository repository = model;
        final String id = BaseApp.getInstance().user.getId();
        ApiService api = repository.api;
        // The body starts from the repository helper, and the three properties below are added to
        // it before hashing.
        JsonObject object = StringUtils.emptyJsonFor(repository.helper);
        // version carries the version code reported by AppUtils for the running app.
        object.addProperty("version", Integer.valueOf(AppUtils.getVersionCode(BaseApp.getInstance())));
        object.addProperty("userid", id);
        object.addProperty("type", Integer.valueOf(commentId));
        // Besides the body, hashedJson receives songId for mediaid and the number 18. The user id,
        // commentId and songId are also sent as separate arguments.
        Observable observable = api.getCommentCount(id, commentId, songId, StringUtils.hashedJson(object, "mediaid", songId, 18, "appid"));
        observable.compose(SchedulersTransformer.INSTANCE)
                .compose(ResponseTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver(view, false) {
                    @Override
                    public void onNext(Object o) {
                        // After ResponseTransformer unwraps the response, the count is expected as
                        // an Integer.
                        Integer count = (Integer) o;
                        super.onNext(count);
                        CommentView commentView = CommentPresenter.this.view;
                        if (commentView != null) {
                            commentView.showCommentCount(count);
                        }
                    }
                });
    }


    /**
     * Same flow as loadSongsBySource, but with 2 in place of 1 for fetchComments. Results also go
     * to showComments, so the view cannot tell the two loads apart by callback.
     */
    public void loadMoreSongs(String lid, int s, int page) {
        if (BaseApp.getInstance().user == null)
            return;
        final String id = BaseApp.getInstance().user.getId();
        Observable observable = model.fetchComments(id, s, lid, 2, page);
        observable.compose(SchedulersTransformer.INSTANCE)
                .compose(ResponseTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver(view, false) {
                    @Override
                    public void onNext(Object o) {
                        List<PingLunEntity> data = (List<PingLunEntity>) o;
                        super.onNext(data);
                        CommentView commentView = CommentPresenter.this.view;
                        if (commentView != null) {
                            commentView.showComments(data);
                        }
                    }
                });
    }
}
