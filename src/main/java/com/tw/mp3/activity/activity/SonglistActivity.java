package com.tw.mp3.activity.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.jalretra.youtube.entity.YoutubeHeader;
import com.tw.mp3.activity.fragment.SonglistFragment;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.bean.MainPageEntity;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseMvpFragment;
import app.ui.listener.SongListPagerListener;
import app.ui.listener3.TabPagerAdapter;

import tw.free.music.downloader.mp3.download.R;

/**
 * Song lists in SonglistFragment pages. With a catalog shelf header in INTENT_KEY2 (and its
 * visitor data in INTENT_KEY3, both read by the fragment) it shows that shelf; otherwise the
 * server's song lists, in a music tab and a video tab, opening on the video tab when INTENT_KEY is
 * true.
 */
public class SonglistActivity extends BaseActivity {
    public CommonTabLayout commonTabLayout;
    public ViewPager mPager;
    public List<BaseMvpFragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_songlist;
    }

    @Override
    public void injectDependencies() {
    }

    @Override
    public void initView() {
        commonTabLayout = findViewById(R.id.songlist_tabs);
        mPager = findViewById(R.id.songlist_pager);
        boolean isVideo = getIntent().getBooleanExtra("INTENT_KEY", false);
        YoutubeHeader header = getIntent().getParcelableExtra("INTENT_KEY2");

        // tabs and fragments are built in step: tab i shows fragment i. Any change to one list
        // must be made to the other.
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        if (header != null) {
            // A shelf without a title still gets its single tab, with an empty label.
            tabs.add(new MainPageEntity(header.title == null ? "" : header.title));
            fragments.add(newFragment(false));
        } else {
            tabs.add(new MainPageEntity(getString(R.string.songlist_tab_music)));
            tabs.add(new MainPageEntity(getString(R.string.songlist_tab_video)));
            fragments.add(newFragment(false));
            fragments.add(newFragment(true));
        }
        if (topBar != null) {
            topBar.setMidTitleText(header != null && header.title != null ? header.title : getString(R.string.songlist_title));
        }
        commonTabLayout.setTabData(tabs);
        mPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        commonTabLayout.setOnTabSelectListener(new SongListPagerListener(this));
        // Keeps the tab strip following swipes. SongListPagerListener handles the other direction,
        // from tab to page.
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                commonTabLayout.setCurrentTab(position);
            }
        });
        // Index 1 is the video tab, which exists only when there is no shelf header.
        if (header == null && isVideo) {
            mPager.setCurrentItem(1);
            commonTabLayout.setCurrentTab(1);
        }
    }

    /**
     * The fragment reads "isVideo" from its arguments.
     */
    public final SonglistFragment newFragment(boolean isVideo) {
        SonglistFragment fragment = new SonglistFragment();
        Bundle args = new Bundle();
        args.putBoolean("isVideo", isVideo);
        fragment.setArguments(args);
        return fragment;
    }
}
