package app.view;

import com.tw.mp3.bean.FriendEntity;
import com.tw.mp3.bean.HomePageEntity;

import app.base.mvp.BaseView;

import java.util.List;

/**
 * A user's home page with their posts.
 */
public interface HomeView extends BaseView {
    void showHomePage(HomePageEntity homePage);

    void showFriends(List<FriendEntity> friends);

    /** A report of a post was accepted (AuthorSongsObserver): the page confirms it. */
    void showError();
}
