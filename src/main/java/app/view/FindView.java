package app.view;

import com.tw.mp3.bean.FindEntity;

import app.base.mvp.BaseView;

/**
 * The find page.
 */
public interface FindView extends BaseView {
    /**
     * The whole page arrives as one FindEntity.
     */
    void showFind(FindEntity findEntity);
}
