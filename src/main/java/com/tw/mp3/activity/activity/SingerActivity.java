package com.tw.mp3.activity.activity;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretra.youtube.entity.Singer;
import com.jalretra.youtube.entity.YoutubeHeader;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.madapter.GeshouAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.model.BaseModel;

import tw.free.music.downloader.mp3.download.R;

/**
 * All singers of the catalog's home page (its singer shelves); a tap opens the singer's page.
 */
public class SingerActivity extends BaseActivity {
    /**
     * Three columns. The adapter starts with no data and is filled by showSingers.
     */
    public RecyclerView mRecView;
    public GeshouAdapter singerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_singer;
    }

    @Override
    public void injectDependencies() {
    }

    @Override
    public void initView() {
        if (topBar != null) {
            topBar.setMidTitleText(getString(R.string.singer_title));
        }
        mRecView = findViewById(R.id.singer_list);
        mRecView.setLayoutManager(new GridLayoutManager(this, 3));
        singerAdapter = new GeshouAdapter(R.layout.d4, null);
        mRecView.setAdapter(singerAdapter);
        singerAdapter.setOnItemClickListener((adapter, view, position) ->
                startActivity(new Intent(this, YtSingerDetailsActivity.class)
                        .putExtra("INTENT_KEY", singerAdapter.getItem(position))));
        // Registered so that onBrowsePage hears when the page requested in initData arrives. It is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        if (BaseApp.getInstance().browsePage != null) {
            showSingers();
        } else {
            BaseApp.getInstance().loadBrowsePage();
        }
    }

    /**
     * Flattens every shelf into one grid, in the map's iteration order. A singer on two shelves
     * appears twice. A page without singer shelves gives an empty grid.
     */
    public final void showSingers() {
        Map<YoutubeHeader, List<Singer>> shelves = BaseApp.getInstance().browsePage.groupedSingers;
        List<Singer> singers = new ArrayList<>();
        if (shelves != null) {
            for (List<Singer> shelf : shelves.values()) {
                singers.addAll(shelf);
            }
        }
        singerAdapter.setList(singers);
    }

    /**
     * The catalog's home page arrived.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBrowsePage(BaseModel event) {
        // Any posted BaseModel lands here, not only the page load, so the page itself is checked
        // before it is read.
        if (BaseApp.getInstance().browsePage != null) {
            showSingers();
        }
    }

    @Override
    public void onDestroy() {
        // Unregister before super so that no event reaches an activity that is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
