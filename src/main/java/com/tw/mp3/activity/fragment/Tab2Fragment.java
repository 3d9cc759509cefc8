/*
 * Holds a ViewPager whose pages are built in initView from the app config's media type: one titled
 * page for any type, three for type 2. The titles list and the fragments list are filled in the
 * same order, so TabPagerAdapter pairs them by index. The fragment injects and loads nothing
 * itself.
 */
package com.tw.mp3.activity.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.MainPageEntity;

import app.base.BaseMvpFragment;
import app.ui.listener3.TabPagerAdapter;
import app.model.LoginStateEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tw.free.music.downloader.mp3.download.R;

/**
 * The video tab: a pager of the music videos page and, with media type 2, the two podcast pages,
 * titled by the tab titles.
 */
public class Tab2Fragment extends BaseMvpFragment {
    @BindView(R.id.ps)
    public ViewPager mPager;
    /**
     * Entry i pairs with title i from initView; the list holds 1 or 3 fragments.
     */
    public ArrayList<BaseMvpFragment> pageFragments;
    @Override
    public void initInjector() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.cp;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        ArrayList<CustomTabEntity> pageEntities = new ArrayList<>();
        pageEntities.add(new MainPageEntity(getString(R.string.video_tab_1)));
        if (BaseApp.getInstance().getAppConfig().getMedia_type() == 2){
            pageEntities.add(new MainPageEntity(getString(R.string.video_tab_2)));
            pageEntities.add(new MainPageEntity(getString(R.string.video_tab_3)));
        }

        pageFragments = new ArrayList<>();

        YoutubeFragment youtubeFragment = new YoutubeFragment();
        Bundle youtubeBundle = new Bundle();
        // Type 1 makes YoutubeFragment.initData request the music-video first page.
        youtubeBundle.putInt("type", 1);
        youtubeFragment.setArguments(youtubeBundle);
        pageFragments.add(youtubeFragment);
        // Media type 2's two more titles are the podcast pages: the podcast categories, then the
        // liked podcasts.
        if (pageEntities.size() == 3) {
            pageFragments.add(newSpeakerPage(false));
            pageFragments.add(newSpeakerPage(true));
        }

        // The child fragment manager makes this fragment, not the activity, the owner of the
        // pages.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(),pageFragments,pageEntities);
        mPager.setAdapter(pagerAdapter);
    }

    /**
     * Stores the flag as a boolean under "type"; initView passes false for the first podcast page
     * and true for the second.
     */
    public static SpeakerFragment newSpeakerPage(boolean podcast) {
        SpeakerFragment fragment = new SpeakerFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("type", podcast);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMusic(LoginStateEvent loginStateEvent) {
        if (!loginStateEvent.flag){
        }
    }
}
