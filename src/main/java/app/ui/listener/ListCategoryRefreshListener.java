/*
 * On pull-to-refresh, resets the activity's page to 1 and asks the presenter for that page of the
 * category list, using the current song list's id.
 */
package app.ui.listener;

import com.tw.mp3.activity.activity.ListCategoryActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class ListCategoryRefreshListener implements OnRefreshListener
{
    public final ListCategoryActivity activity;

    public ListCategoryRefreshListener(ListCategoryActivity activity) {this.activity = activity;}

    @Override
    public final void onRefresh(RefreshLayout refreshLayout)
    {
        // Must be set before the call, because the call reads page back from the activity.
        activity.page=1;
        activity.typedPresenter.getCategoryList(activity.songList.getId(), activity.page);
    }
}
