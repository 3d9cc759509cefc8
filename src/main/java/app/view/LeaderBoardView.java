package app.view;

import com.tw.mp3.bean.LeaderBoardEntity;

import app.base.mvp.BaseView;

import java.util.List;

/**
 * The leader board screen.
 */
public interface LeaderBoardView extends BaseView {
    /**
     * The whole board arrives as one list.
     */
    void showLeaderBoard(List<LeaderBoardEntity> list);
}
