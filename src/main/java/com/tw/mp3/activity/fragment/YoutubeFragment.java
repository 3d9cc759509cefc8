/*
 * Shows a first-page listing: a banner, a horizontal row of artists and a three-column grid of
 * song lists, plus two links that open the full artist and song list screens. onCreate reads
 * pageType from the arguments, initInjector builds the FindPresenter, and initView creates the
 * adapters. initData then requests either the music-video first page or the plain one, and
 * FindObserver passes the result to showFind, which fills the adapters and the banner. showFind
 * relies on the adapters that initView creates.
 */
package com.tw.mp3.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.safedk.android.utils.Logger;
import com.tw.mp3.activity.activity.SingerActivity;
import com.tw.mp3.activity.activity.SonglistActivity;
import com.tw.mp3.bean.FindEntity;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.madapter.GeshouAdapter;
import com.tw.mp3.madapter.MySonglistAdapter;
import com.tw.mp3.mainbanner.YoutubeBannerView;

import app.ui.fragment.click.SonglistItemClickListener;
import app.ui.fragment.click.YoutubeSingerItemClickListener;
import app.ui.fragment.click.YoutubeBannerListener;
import app.base.BaseMvpFragment;
import app.inject.component.ShareComponent;
import app.database.MusicListRepository;
import app.util.SchedulersTransformer;
import app.util.ResponseTransformer;
import app.presenter.FindObserver;
import app.presenter.FindPresenter;
import app.view.FindView;
import app.banner.BannerItemHolder;
import app.util2.StringUtils;
import app.music.api.MusicRequests;


import java.util.List;
import java.util.Objects;

import tw.free.music.downloader.mp3.download.R;
import io.reactivex.rxjava3.core.Observable;

public class YoutubeFragment extends BaseMvpFragment<FindPresenter> implements FindView {
    @BindView(R.id.v1)
    public RecyclerView mRecSonglist;

    public MySonglistAdapter songlistAdapter;
    public GeshouAdapter singerAdapter;
    @BindView(R.id.cz)
    public YoutubeBannerView mBgabanner;
    @BindView(R.id.v0)
    public RecyclerView mRecSinger;
    @BindView(R.id.z_)
    public TextView mBannerName;

    @OnClick(value = {R.id.a3i, R.id.a3j})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.a3i:
                safedkStartActivity(this, new Intent(requireActivity(), SingerActivity.class).putExtra("INTENT_KEY", true));
                break;
            case R.id.a3j:
                safedkStartActivity(this, new Intent(requireActivity(), SonglistActivity.class).putExtra("INTENT_KEY", true));
                break;
        }
    }

    @Override
    public void initInjector() {
        // The presenter's model is this repository, which initData reads directly.
        MusicListRepository musicListRepository = ((ShareComponent) component).appComponent.musicListRepository();
        Objects.requireNonNull(musicListRepository, "Cannot return null from a non-@Nullable component method");
        MusicRequests musicRequests = ((ShareComponent) component).appComponent.musicRequests();
        Objects.requireNonNull(musicRequests, "Cannot return null from a non-@Nullable component method");
        FindPresenter findPresenter = new FindPresenter(musicListRepository, musicRequests);
        Objects.requireNonNull(((ShareComponent) component).appComponent.application(), "Cannot return null from a non-@Nullable component method");
        presenter = findPresenter;
        Objects.requireNonNull(((ShareComponent) component).appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public int getLayoutId() {
        return R.layout.cq;
    }

    @Override
    public void initData() {
        FindPresenter findPresenter = presenter;
        MusicListRepository repository = findPresenter.model;
        // pageType 1 calls getMvFirstPage; any other value, including 0 when there are no
        // arguments, calls getFirstPage. Both get the current media type and the helper's language
        // parameters.
        Observable request = pageType == 1 ? repository.api.getMvFirstPage(StringUtils.getMediaType(), repository.helper.buildLangParams())
                : repository.api.getFirstPage(StringUtils.getMediaType(), repository.helper.buildLangParams());
        // The chain switches threads with SchedulersTransformer, unwraps the response with
        // ResponseTransformer and ties the request to the view's lifecycle before FindObserver
        // receives the presenter, its view and a false flag.
        request.compose(SchedulersTransformer.INSTANCE).compose(ResponseTransformer.INSTANCE).compose(((FindView) findPresenter.view).bindToLifecycle()).subscribe(new FindObserver(findPresenter, findPresenter.view, false));
    }

    @Override
    public void initView(View view) {
        // Both adapters start with no data until showFind fills them.
        singerAdapter = new GeshouAdapter(R.layout.d4, null);
        mRecSinger.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        mRecSinger.setAdapter(singerAdapter);

        mRecSonglist.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        songlistAdapter = new MySonglistAdapter(R.layout.d5, null);
        mRecSonglist.setAdapter(songlistAdapter);

        singerAdapter.setOnItemClickListener(new YoutubeSingerItemClickListener(this));
        songlistAdapter.setOnItemClickListener(new SonglistItemClickListener(this));
        mBgabanner.setOnPageClickListener(new YoutubeBannerListener(this));
    }

    /**
     * Holds the last result passed to showFind.
     */
    public FindEntity findData;
    /** 1: the music videos page (the mv path of the first page). */
    public int pageType;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments pageType stays 0, so initData requests the plain first page.
        if (arguments != null) {
            pageType = arguments.getInt("type");
        }
    }

    @Override
    public void showFind(FindEntity findEntity) {
        findData = findEntity;
        singerAdapter.setList(findEntity.getArtists());
        songlistAdapter.setList(findEntity.getRecommends());
        // Removes entries from the front of the list that getBanner returns until at most 5
        // remain, keeping the last ones; for example, 8 entries lose their first 3.
        while (findEntity.getBanner().size() > 5) {
            findEntity.getBanner().remove(0);
        }
        List<SongListEntity> banner = findEntity.getBanner();
        BannerItemHolder bannerItemHolder = new BannerItemHolder(requireContext());
        // The adapter is attached before its creator and data are set. needsRefresh is true only
        // while notifyDataSetChanged runs.
        mBgabanner.viewPager.setAdapter(mBgabanner.pagerAdapter);
        YoutubeBannerView.LoopPagerAdapter bannerAdapter = mBgabanner.pagerAdapter;
        bannerAdapter.bannerHolder = bannerItemHolder;
        bannerAdapter.items = banner;
        bannerAdapter.needsRefresh = true;
        bannerAdapter.notifyDataSetChanged();
        bannerAdapter.needsRefresh = false;
        // getRealCount is used as a divisor just below, so a count of zero must stop here. An
        // empty banner list therefore skips the start position.
        if (bannerAdapter.getRealCount() == 0) {
            return;
        }
        // when looping, start in the middle of the virtual range so the banner can scroll both ways
        mBgabanner.viewPager.setCurrentItem(bannerAdapter.looping ? 1073741823 - 1073741823 % bannerAdapter.getRealCount() : 0, true);
    }

    // Fragment.startActivity wrapped with SafeDK call logging
    public static void safedkStartActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns after the log line without starting anything; otherwise the given
        // fragment starts the activity.
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
