package app.view;

import com.tw.mp3.bean.FangkeEntity;
import com.tw.mp3.bean.MsgEntity;

import app.base.mvp.BaseView;

import java.util.List;

/**
 * The message list.
 */
public interface MessageView extends BaseView {
    void showMessages(List<MsgEntity> messages);

    /**
     * Visitors come through a callback separate from messages.
     */
    void showVisitors(List<FangkeEntity> visitors);
}
