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
import app.view.FriendListView;

/**
 * Presenter of the user's own posts: loads their pages (30 posts each) for
 * FriendListView.showFriendListItems.
 */
public class PlaylistPresenter4 extends BasePresenter<FriendListView> {
    public static final int PAGE_SIZE = 30;

    public PlaylistPresenter4(MusicListRepository model, MusicRequests repository) {
        super(model, repository);
    }

    /**
     * Returns without a request when nobody is signed in.
     */
    public void getDynamicList(int page) {
        if (BaseApp.getInstance().user == null) {
            return;
        }
        String userId = BaseApp.getInstance().user.getId();
        model.api.getOwinDynamic(StringUtils.getMediaType(), userId, page, PAGE_SIZE,
                        model.helper.buildEncodedListParams(userId, page, PAGE_SIZE))
                .compose(SchedulersTransformer.INSTANCE)
                .compose(ResponseTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<List<FriendEntity>>(view, false) {
                    @Override
                    public void onNext(List<FriendEntity> friends) {
                        super.onNext(friends);
                        PlaylistPresenter4.this.view.showFriendListItems(friends);
                    }
                });
    }
}
