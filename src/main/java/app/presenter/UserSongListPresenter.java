package app.presenter;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.FriendEntity;

import java.util.List;

import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.music.api.MusicRequests;
import app.util.ResponseTransformer;
import app.util.SchedulersTransformer;
import app.util2.StringUtils;
import app.view.FriendsView;

/**
 * Presenter of the moments feed: loads its pages (30 posts each) for FriendsView.showFriendList.
 */
public class UserSongListPresenter extends BasePresenter<FriendsView> {
    public static final int PAGE_SIZE = 30;

    public UserSongListPresenter(MusicListRepository model, MusicRequests repository) {
        super(model, repository);
    }

    /**
     * Loads one page of the feed (1 is the newest); the signed-in user, if any, is sent along.
     */
    public void loadPage(int page) {
        String userId = BaseApp.getInstance().user == null ? "" : BaseApp.getInstance().user.getId();
        model.api.getShareList(StringUtils.getMediaType(), userId, page, PAGE_SIZE,
                        model.helper.buildEncodedListParams(userId, page, PAGE_SIZE))
                .compose(SchedulersTransformer.INSTANCE)
                .compose(ResponseTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<List<FriendEntity>>(view, false) {
                    @Override
                    public void onNext(List<FriendEntity> friends) {
                        super.onNext(friends);
                        UserSongListPresenter.this.view.showFriendList(friends);
                    }
                });
    }

    /**
     * The next page while scrolling: the same request for page.
     */
    public void loadrelease(int page) {
        loadPage(page);
    }
}
