/*
 * Builds a tabbed pager of genre pages from browse data held by the application. initView reads
 * the shared BrowseResult; when it is absent, it asks the application to fetch the data and closes
 * the screen. Otherwise it creates one tab title and one GenersFragment for each navigation
 * button, grouped by header. It then hands both lists to a TabPagerAdapter and links the pager to
 * the SlidingTabLayout.
 */
package com.tw.mp3.activity.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.tw.mp3.activity.fragment.GenersFragment;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.MainPageEntity;
import com.jalretra.youtube.entity.YoutubeHeader;

import app.ui.listener3.TabPagerAdapter;
import app.base.BaseMvpFragment;
import app.youtube.model.BrowseResult;
import app.youtube.model.NavigationButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tw.free.music.downloader.mp3.download.R;
import com.flyco.tablayout.listener.CustomTabEntity;

public class GenresActivity extends BaseActivity {
    @BindView(R.id.xf)
    public SlidingTabLayout mTablayout;
    @BindView(R.id.a3e)
    public ViewPager mPager;

    /**
     * Filled in initView in the same order as the tab titles, so index i in both lists describes
     * the same tab.
     */
    public List<BaseMvpFragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.a_;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ArrayList<CustomTabEntity> titles = new ArrayList<>();
        BrowseResult browseResult = BaseApp.getInstance().browseResult;
        // Without browse data there is nothing to show, so the request is started, the activity is
        // finished, and return skips the rest of setup.
        if (browseResult == null) {
            BaseApp.getInstance().requestBrowseData();
            finish();
            return;
        }

        Map<YoutubeHeader, List<NavigationButton>> data = browseResult.groupedSongLists;
        Set<YoutubeHeader> headers = data.keySet();
        Iterator<YoutubeHeader> iterator = headers.iterator();
        while(iterator.hasNext()) {
            YoutubeHeader header = iterator.next();
            // This runs for each header, so the title left showing belongs to the last header in
            // the map's iteration order.
            topBar.setMidTitleText(header.title);
            List<NavigationButton> buttons = data.get(header);
            for (NavigationButton button : buttons) {
                titles.add(new MainPageEntity(button.title));
                GenersFragment fragment = new GenersFragment();
                Bundle bundle = new Bundle();
                // Each page's arguments carry the button's author under browseId and its link
                // under params.
                bundle.putString("browseId", button.author);
                bundle.putString("params", button.link);
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mPager.setAdapter(adapter);
        mTablayout.setViewPager(mPager);
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
