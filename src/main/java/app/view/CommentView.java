package app.view;

import com.tw.mp3.bean.FriendEntity;
import com.tw.mp3.bean.PingLunEntity;

import app.base.mvp.BaseView;

import java.util.List;

/**
 * The comment screen of a song or post.
 */
public interface CommentView extends BaseView {
    void showComment(PingLunEntity comment);

    void showFriend(FriendEntity friend);

    void completeRefresh();

    void showComments(List<PingLunEntity> comments);

    /** A report of the post was accepted (StopControlObserver): the screen confirms it. */
    void showCommentError();

    void showCommentCount(int count);
}
