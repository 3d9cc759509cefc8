package app.view;

import com.tw.mp3.bean.FriendEntity;

import app.base.mvp.BaseView;

import java.util.List;

/**
 * The list of the user's own posts.
 */
public interface FriendListView extends BaseView {
    void showFriendListItems(List<FriendEntity> items);

    /**
     * Called when there are no posts to list.
     */
    void showEmptyView();
}
