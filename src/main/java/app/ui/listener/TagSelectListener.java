package app.ui.listener;

import com.tw.mp3.activity.activity.JianSuoActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Keeps the search activity for tag flow layout callbacks.
 */
public final class TagSelectListener implements TagFlowLayout.b {
    public final JianSuoActivity activity;

    public TagSelectListener(JianSuoActivity activity) {
        this.activity = activity;
    }
}
