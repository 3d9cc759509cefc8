/*
 * Shows two tabs, created song lists and collected song lists, paged in a ViewPager. Each tab is a
 * MySonglistFragment, and its isCreate argument tells it which kind to show. The tab layout and
 * the pager each send changes to a listener built with this activity. The launching intent's
 * INTENT_KEY picks the first page.
 */
package com.tw.mp3.activity.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.tw.mp3.activity.fragment.MySonglistFragment;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.bean.MainPageEntity;

import app.ui.listener3.TabPagerAdapter;
import app.base.BaseMvpFragment;
import app.main.core.ui.listener.MySonglistPageChangeListener;
import app.ui.listener.MySonglistPageListener;

import java.util.ArrayList;
import java.util.List;

import tw.free.music.downloader.mp3.download.R;

public class MySonglistActivity extends BaseActivity {
    @BindView(R.id.wa)
    public CommonTabLayout commonTabLayout;
    @BindView(R.id.a3e)
    public ViewPager mPager;
    public MySonglistFragment createFragment, collectFragment;
    public List<BaseMvpFragment> fragments = new ArrayList<>();
    /**
     * INTENT_KEY value; 2, which is also the default, opens the created tab, and any other value
     * opens the collected tab.
     */
    public int initialTab;

    @Override
    public int getLayoutId() {
        return R.layout.aw;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        initialTab = getIntent().getIntExtra("INTENT_KEY", 2);
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<CustomTabEntity>();
        // Tab titles are added in the same order as the fragments below, so each tab index matches
        // its page index.
        tabEntities.add(new MainPageEntity(getString(R.string.songlist_type_create)));
        tabEntities.add(new MainPageEntity(getString(R.string.songlist_type_coll)));
        commonTabLayout.setTabData(tabEntities);

        createFragment = new MySonglistFragment();
        Bundle createBundle = new Bundle();
        createBundle.putBoolean("isCreate", true);
        // Each fragment gets its own Bundle; true marks the created-lists page and false the
        // collected-lists page.
        createFragment.setArguments(createBundle);

        collectFragment = new MySonglistFragment();
        Bundle collectBundle = new Bundle();
        collectBundle.putBoolean("isCreate", false);
        collectFragment.setArguments(collectBundle);

        fragments.add(createFragment);
        fragments.add(collectFragment);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),
                fragments);
        mPager.setAdapter(pagerAdapter);
        // For example, INTENT_KEY 1 or 3 opens page 1, the collected tab.
        if (initialTab == 2) {
            mPager.setCurrentItem(0);
        } else {
            mPager.setCurrentItem(1);
        }
        commonTabLayout.setOnTabSelectListener(new MySonglistPageListener(this));
        mPager.addOnPageChangeListener(new MySonglistPageChangeListener(this));
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
