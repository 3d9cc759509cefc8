package app.view;

import com.tw.mp3.bean.FriendEntity;

import app.base.mvp.BaseView;

import java.util.List;

/**
 * The moments (posts) page.
 */
public interface FriendsView extends BaseView {
    void showFriendList(List<FriendEntity> friends);

    void showEmptyFriends();

    /**
     * Ends the refresh apart from the list and empty callbacks.
     */
    void completeFriendsRefresh();
}
