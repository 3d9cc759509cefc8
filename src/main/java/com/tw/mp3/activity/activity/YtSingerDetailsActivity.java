package com.tw.mp3.activity.activity;

import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.JsonObject;
import com.jalretra.youtube.entity.Singer;
import com.jalretra.youtube.entity.YoutubeHeader;
import com.tw.mp3.activity.customView.DetailTopBar;
import com.tw.mp3.activity.popupdialog.MusicDealPopup;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.SingerDetailsEntity;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.madapter.SingerDetailAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cache.util.AppUtils;
import app.ui.listener.AppBarOffsetListener;
import app.ui.listener.SingerDetailListener;
import app.ui.listener.SingerItemClickListener;
import app.util.SchedulersTransformer;
import app.util.SharedPrefsUtils;
import app.youtube.model.AlbumItem;
import app.youtube.model.BrowseResponse4;
import app.youtube.model.VideoItem;

import okhttp3.RequestBody;

import tw.free.music.downloader.mp3.download.R;

/**
 * A singer's catalog page: cover and name over the singer's shelves (songs, albums and playlists,
 * related singers), each a row of SingerDetailAdapter. The singer comes in INTENT_KEY.
 */
public class YtSingerDetailsActivity extends BaseActivity {
    /** SingerDetailListener switches on this; it has no other case. */
    public static final int DEFAULT_VALUE = 0;

    public Singer singer;
    public SingerDetailAdapter adapter;
    public MusicDealPopup dealPopup;

    public AppBarLayout mAppBar;
    public CollapsingToolbarLayout mColltoolbar;
    public View mTitleBackg;
    public DetailTopBar mDetailTopbar;
    public RecyclerView mRecView;
    public ImageView mIvCover;
    public TextView mTvName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_yt_singer;
    }

    @Override
    public void injectDependencies() {
    }

    @Override
    public void initView() {
        mAppBar = findViewById(R.id.singer_appbar);
        mColltoolbar = findViewById(R.id.singer_collapsing);
        mTitleBackg = findViewById(R.id.singer_title_bg);
        mDetailTopbar = findViewById(R.id.singer_top_bar);
        mRecView = findViewById(R.id.singer_sections);
        mIvCover = findViewById(R.id.singer_cover);
        mTvName = findViewById(R.id.singer_name);

        singer = getIntent().getParcelableExtra("INTENT_KEY");
        if (singer == null) {
            singer = new Singer();
        }
        mTvName.setText(singer.getName());
        // The name opens all of the singer's songs.
        mTvName.setOnClickListener(v -> startActivity(new Intent(this, MySonglistDetailsPagerActivity.class)
                .putExtra("INTENT_KEY", 9).putExtra("INTENT_KEY2", mTvName.getText().toString())
                .putExtra("INTENT_KEY3", singer.getSingerId())));
        mDetailTopbar.setMidTitleText(singer.getName());
        mDetailTopbar.setHeaderAlpha(0f, false, false);
        showCover(singer.getPicUrl());

        mRecView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SingerDetailAdapter(R.layout.dk, null, false);
        adapter.callback = new SingerDetailListener(this);
        mRecView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SingerItemClickListener(this));
        mAppBar.addOnOffsetChangedListener(new AppBarOffsetListener(this, AppUtils.getStatusBarHeight(this)));
    }

    public final void showCover(String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).placeholder(R.drawable.es).error(R.drawable.es).into(mIvCover);
        }
    }

    /**
     * Loads the singer's page from the catalog (a browse of the singer's id).
     */
    @Override
    public void initData() {
        if (TextUtils.isEmpty(singer.getSingerId())) {
            return;
        }
        JsonObject client = new JsonObject();
        client.addProperty("hl", BaseApp.getInstance().language + "-" + BaseApp.getInstance().getCountry().toUpperCase());
        client.addProperty("gl", BaseApp.getInstance().getCountry());
        client.addProperty("clientName", "WEB_REMIX");
        client.addProperty("clientVersion", SharedPrefsUtils.getString(this, "YOUTUBE_MUSIC_VERSION", "1.20220309.01.00"));
        JsonObject context = new JsonObject();
        context.add("client", client);
        JsonObject body = new JsonObject();
        body.addProperty("browseId", singer.getSingerId());
        body.add("context", context);
        Map<String, String> headers = new HashMap<>();
        headers.put("Origin", "https://music.jalretra.com");
        headers.put("Referer", "music.jalretra.com");
        headers.put("Content-Type", "application/json");
        BaseApp.getInstance().appComponent.musicRequests().api.postNext(headers,
                        "https://music.jalretra.com/youtubei/v1/browse?prettyPrint=false&key="
                                + SharedPrefsUtils.getString(this, "YOUTUBE_MUSIC_KEY", "YOUR_API_KEY"),
                        RequestBody.create(null, body.toString()))
                .compose(SchedulersTransformer.INSTANCE)
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<BrowseResponse4>(this, true) {
                    @Override
                    public void onNext(BrowseResponse4 response) {
                        super.onNext(response);
                        showDetails(response);
                    }
                });
    }

    /**
     * One row per shelf of the page: songs, then albums and playlists, then singers.
     */
    public void showDetails(BrowseResponse4 page) {
        if (!TextUtils.isEmpty(page.title)) {
            mTvName.setText(page.title);
            mDetailTopbar.setMidTitleText(page.title);
        }
        showCover(page.cover);
        List<SingerDetailsEntity> rows = new ArrayList<>();
        if (page.groupedSongs != null) {
            for (Map.Entry<YoutubeHeader, List<VideoItem>> shelf : page.groupedSongs.entrySet()) {
                List<MusicEntity> songs = new ArrayList<>();
                for (VideoItem item : shelf.getValue()) {
                    MusicEntity entity = new MusicEntity();
                    entity.setId(item.id);
                    entity.setTitle(item.title);
                    entity.setAuthor(item.author);
                    entity.setAuthorId(item.authorId);
                    entity.setAuthorType(item.authorType);
                    entity.setIs_mv(item.isMv);
                    entity.setTime(item.time);
                    entity.setPic(item.pic);
                    songs.add(entity);
                }
                addRow(rows, shelf.getKey(), songs, page.visitorData);
            }
        }
        if (page.groupedSongLists != null) {
            for (Map.Entry<YoutubeHeader, List<AlbumItem>> shelf : page.groupedSongLists.entrySet()) {
                List<SongListEntity> lists = new ArrayList<>();
                for (AlbumItem album : shelf.getValue()) {
                    SongListEntity entity = new SongListEntity();
                    entity.setId(album.id);
                    entity.setName(album.title);
                    entity.setArtist(album.subtitle);
                    entity.setArtistid(album.artistId);
                    entity.setArtistType(album.artistPageType);
                    entity.setPic(album.pic);
                    entity.setResFrom("FROM_YOUTUBE");
                    lists.add(entity);
                }
                addRow(rows, shelf.getKey(), lists, page.visitorData);
            }
        }
        if (page.groupedSingers != null) {
            for (Map.Entry<YoutubeHeader, List<Singer>> shelf : page.groupedSingers.entrySet()) {
                addRow(rows, shelf.getKey(), shelf.getValue(), page.visitorData);
            }
        }
        adapter.setList(rows);
    }

    /**
     * Empty shelves are left out (the adapter reads each row's first item).
     */
    public final <T> void addRow(List<SingerDetailsEntity> rows, YoutubeHeader header, List<T> items, String visitorData) {
        if (items == null || items.isEmpty()) {
            return;
        }
        SingerDetailsEntity<T> row = new SingerDetailsEntity<>();
        row.setYoutubeHeader(header);
        row.setData(items);
        row.setVisitorData(visitorData);
        rows.add(row);
    }

    /**
     * Plays the list from position through the music service.
     */
    public void playMusicList(List<MusicEntity> musics, int position) {
        if (musicService == null) {
            return;
        }
        try {
            musicService.playList(musics, position);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
