/*
 * Follows the same flow as the history list, but for the hot list: the tapped hotAdapter entry
 * fills the search box and a search starts.
 */
package app.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tw.mp3.activity.activity.JianSuoActivity;

public final class SearchSuggestClickListener implements OnItemClickListener {
    public final JianSuoActivity activity;

    public SearchSuggestClickListener(JianSuoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        JianSuoActivity a = activity;
        // The item is cast to CharSequence, so the hot adapter must hold text items.
        a.mEtView.setText((CharSequence) a.hotAdapter.getItem(position));
        a.doSearch();
    }
}
