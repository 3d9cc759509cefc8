package com.tw.mp3.activity.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.tw.mp3.activity.fragment.HomeYeFragment;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.bean.DataUserEntity;
import com.tw.mp3.bean.MainPageEntity;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseMvpFragment;
import app.ui.listener.HomePagerListener;
import app.ui.listener3.TabPagerAdapter;

import tw.free.music.downloader.mp3.download.R;

/**
 * Another user's home page: name, avatar, sex and signature, with two tabs (HomeYeFragment type 0,
 * their song lists; type 1, their posts). The user comes in INTENT_KEY.
 */
public class OtherHomeActivity extends BaseActivity {
    public TextView mTvName;
    public CommonTabLayout commonTabLayout;
    public ImageView mIvIcon;
    public ViewPager mPager;
    public ImageView mIvSex;
    public TextView mTvQianming;

    public DataUserEntity user;
    public List<BaseMvpFragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_home;
    }

    @Override
    public void injectDependencies() {
    }

    @Override
    public void initView() {
        // Without a user the header stays as laid out, but the tabs are still built.
        user = getIntent().getParcelableExtra("INTENT_KEY");
        if (user != null) {
            mTvName.setText(user.getName());
            mTvQianming.setText(user.getSignature());
            // Sex 0 and 1 have icons. Any other value hides the icon but keeps its space, since
            // INVISIBLE is used and not GONE.
            if (user.getSex() == 0) {
                mIvSex.setImageResource(R.drawable.ng);
            } else if (user.getSex() == 1) {
                mIvSex.setImageResource(R.drawable.nh);
            } else {
                mIvSex.setVisibility(View.INVISIBLE);
            }
            // The avatar loads only for a non-empty logo. The same drawable shows while loading
            // and on error.
            if (!TextUtils.isEmpty(user.getLogo())) {
                Glide.with(this).load(user.getLogo()).placeholder(R.drawable.er).error(R.drawable.er).into(mIvIcon);
            }
        }

        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new MainPageEntity(getString(R.string.home_tab_songlist)));
        tabs.add(new MainPageEntity(getString(R.string.home_tab_posts)));
        commonTabLayout.setTabData(tabs);

        // The loop index is the type passed, so type 0 sits under the first tab and type 1 under
        // the second.
        for (int type = 0; type < 2; type++) {
            HomeYeFragment fragment = new HomeYeFragment();
            Bundle args = new Bundle();
            args.putInt("type", type);
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        mPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        commonTabLayout.setOnTabSelectListener(new HomePagerListener(this));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe moves the tab to the same position.
                commonTabLayout.setCurrentTab(position);
            }
        });
    }
}
