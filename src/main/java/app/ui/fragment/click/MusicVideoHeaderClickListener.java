/*
 * Responds to a tap on a search-result header row by switching the search activity's pager to the
 * tab whose fragment holds that same YoutubeHeader object. Rows whose header has an empty browseId
 * are ignored before any analytics event is logged.
 */
package app.ui.fragment.click;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tw.mp3.activity.activity.JianSuoActivity;
import com.tw.mp3.activity.fragment.MusicVideoFragment;
import com.tw.mp3.bean.SingerDetailsEntity;
import com.jalretra.youtube.entity.YoutubeHeader;

import analytics.AdManager;

/**
 * 这是搜索结果顶部更多按钮的逻辑
 *
 */
public final class MusicVideoHeaderClickListener implements OnItemClickListener {
    public final MusicVideoFragment fragment;

    public MusicVideoHeaderClickListener(MusicVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SingerDetailsEntity entity = fragment.searchAdapter.getItem(position);
        if (TextUtils.isEmpty(entity.getYoutubeHeader().browseId)) return;
        AdManager.logFirebaseEvent("搜索结果", "首页点击更多");
        JianSuoActivity activity = (JianSuoActivity) fragment.requireActivity();
        YoutubeHeader youtubeHeader = entity.getYoutubeHeader();
        // Matching is by reference, so a tab is selected only when a page fragment shares the
        // exact header instance with the row; with no match, the pager stays where it is. Every
        // page fragment is cast to MusicVideoFragment.
        int childCount = activity.pageFragments.size();
        for (int i = 0; i < childCount; i++) {
            YoutubeHeader header = ((MusicVideoFragment) activity.pageFragments.get(i)).header;
            if (header != null && header == youtubeHeader) {
                activity.mPager.setCurrentItem(i);
                break;
            }
        }
    }
}
