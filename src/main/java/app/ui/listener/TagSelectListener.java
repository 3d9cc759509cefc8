/*
 * Connects the search-history tag layout to JianSuoActivity, using the tag position as an index
 * into the activity's historyList.
 */
package app.ui.listener;

import android.view.View;

import com.tw.mp3.activity.activity.JianSuoActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class TagSelectListener implements TagFlowLayout.OnTagClickListener {
    public final JianSuoActivity activity;

    public TagSelectListener(JianSuoActivity activity) {
        this.activity = activity;
    }

    /**
     * A tapped history entry goes into the search box and is searched again.
     */
    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        activity.mEtView.setText(activity.historyList.get(position).getData());
        activity.doSearch();
        // Returning true tells TagFlowLayout that the tap was handled.
        return true;
    }
}
