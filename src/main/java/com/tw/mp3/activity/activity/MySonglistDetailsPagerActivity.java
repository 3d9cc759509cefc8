package com.tw.mp3.activity.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tw.mp3.activity.customView.DetailTopBar;
import com.tw.mp3.activity.fragment.LocalResFragment;
import com.tw.mp3.activity.fragment.SingerDetailFragment;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.bean.MainPageEntity;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseMvpFragment;
import app.ui.listener.MySonglistDetailsPageListener;
import app.ui.listener.MySonglistPagerOffsetListener;
import app.ui.listener3.TabPagerAdapter;

import tw.free.music.downloader.mp3.download.R;

/**
 * A song collection in two pages, songs (resType 1) and videos (resType 3), each a
 * LocalResFragment whose fromType is this screen's INTENT_KEY: 4 weekly top, 5 monthly top,
 * 8 favorites (of the user whose id is INTENT_KEY2, or the own ones), 11 recently played, 12 the
 * list named INTENT_KEY2, 13 old music; or 9, the songs of the singer named INTENT_KEY2 whose id is
 * INTENT_KEY3, each page a SingerDetailFragment (resType 0 songs, 3 videos).
 */
public class MySonglistDetailsPagerActivity extends BaseActivity {
    /**
     * The INTENT_KEY value. It decides the title, the fragment class and the first page's resType.
     */
    public int type;
    public CommonTabLayout commonTabLayout;
    public ViewPager mPager;
    public AppBarLayout mAppbarLayout;
    public CollapsingToolbarLayout mColltoolbar;
    public View mTitleBackg;
    public DetailTopBar mDetailTopbar;
    public TextView mTvTitle;
    public List<BaseMvpFragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_songlist_pager;
    }

    @Override
    public void injectDependencies() {
    }

    @Override
    public void initView() {
        commonTabLayout = findViewById(R.id.pager_tabs);
        mPager = findViewById(R.id.pager_pages);
        mAppbarLayout = findViewById(R.id.pager_appbar);
        mColltoolbar = findViewById(R.id.pager_collapsing);
        mTitleBackg = findViewById(R.id.pager_title_bg);
        mDetailTopbar = findViewById(R.id.pager_top_bar);
        mTvTitle = findViewById(R.id.pager_title);

        // A missing extra means 8, the favorites.
        type = getIntent().getIntExtra("INTENT_KEY", 8);
        String title = title();
        mTvTitle.setText(title);
        mDetailTopbar.setMidTitleText(title);
        mDetailTopbar.setHeaderAlpha(0f, false, false);

        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new MainPageEntity(getString(R.string.playlist_type_music)));
        tabs.add(new MainPageEntity(getString(R.string.playlist_type_video)));
        commonTabLayout.setTabData(tabs);
        // Pages must follow the tab order: music first, then video. Tab and page positions map one
        // to one.
        fragments.add(newFragment(type == 9 ? 0 : 1));
        fragments.add(newFragment(3));
        mPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        commonTabLayout.setOnTabSelectListener(new MySonglistDetailsPageListener(this));
        // A swipe moves the tab to the same position.
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                commonTabLayout.setCurrentTab(position);
            }
        });
        // 48dp is converted to whole pixels before the listener gets it.
        mAppbarLayout.addOnOffsetChangedListener(new MySonglistPagerOffsetListener(this,
                getResources().getDimensionPixelOffset(R.dimen.dp_48)));
    }

    public final String title() {
        switch (type) {
            case 4:
                return getString(R.string.weekly_top);
            case 5:
                return getString(R.string.monthly_top);
            case 11:
                return getString(R.string.mine_recent);
            case 9:
            case 12: {
                // A missing name gives an empty title rather than null.
                String name = getIntent().getStringExtra("INTENT_KEY2");
                return name == null ? "" : name;
            }
            case 13:
                return getString(R.string.old_music);
            default:
                return getString(R.string.mine_coll);
        }
    }

    public final BaseMvpFragment newFragment(int resType) {
        BaseMvpFragment fragment = type == 9 ? new SingerDetailFragment() : new LocalResFragment();
        Bundle args = new Bundle();
        // Put for every type. The value is null when INTENT_KEY3 is absent.
        args.putString("singerId", getIntent().getStringExtra("INTENT_KEY3"));
        args.putInt("resType", resType);
        args.putInt("fromType", type);
        fragment.setArguments(args);
        return fragment;
    }
}
