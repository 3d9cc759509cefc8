/*
 * Shows podcast content in one of two modes chosen by the "type" argument. Podcast mode is a flat
 * PodCastAdapter list of song lists, with refresh and load-more turned off. The other mode is a
 * TypePodCastAdapter list of BokeEntity groups with paging. PlaylistPresenter2 feeds the fragment
 * through the BokeView callbacks, and showPagedSongs and showHotSongs both pass allSonglists and
 * selectedSonglists to moveSongs. A SonglistRefreshEvent, received between initView and
 * onDestroyView, triggers either a reload or a BokeSongChecker pass.
 */
package com.tw.mp3.activity.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.BokeEntity;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.madapter.PodCastAdapter;
import com.tw.mp3.madapter.TypePodCastAdapter;

import app.base.BaseMvpFragment;
import app.database.MusicListRepository;
import app.inject.component.ShareComponent;
import app.model.SonglistRefreshEvent;
import app.music.api.MusicRequests;
import app.presenter.BokeSongChecker;
import app.presenter.ListObserver2;
import app.presenter.PlaylistPresenter2;
import app.presenter.PodObserver;
import app.ui.fragment.click.SpeakerAdapterListener;
import app.ui.fragment.click.SpeakerItemChildClickListener;
import app.ui.fragment.click.SpeakerLoadMoreListener;
import app.ui.fragment.click.SpeakerPodcastItemClickListener;
import app.ui.fragment.click.SpeakerRefreshListener;
import app.ui.fragment.click.SpeakerTypeItemClickListener;
import app.util.ResponseTransformer;
import app.util.SchedulersTransformer;
import app.util2.StringUtils;
import app.view.BokeView;


import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tw.free.music.downloader.mp3.download.R;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

public class SpeakerFragment extends BaseMvpFragment<PlaylistPresenter2>
		implements BokeView {
	@BindView(R.id.uv)
	public RecyclerView mRecView;
	@BindView(R.id.w6)
	public SmartRefreshLayout mSmartRefresh;
	/**
	 * Only one of the two adapters is created, depending on isPodcast; the other stays null.
	 */
	public TypePodCastAdapter typeAdapter;
	public PodCastAdapter podcastAdapter;
	public boolean isPodcast;
	/**
	 * Latest song lists from showPagedSongs, reused when showHotSongs arrives.
	 */
	public List<SongListEntity> allSonglists;
	/**
	 * Set by showHotSongs and never null after it has run.
	 */
	public List<SongListEntity> selectedSonglists;
	public int position;

	@Override
	public void showPagedSongs(List<SongListEntity> pag, boolean isPlayable) {
		allSonglists = pag;
		// Uses whatever showHotSongs last stored as the selected lists.
		if (isPlayable)
			presenter.moveSongs(pag, selectedSonglists);
		podcastAdapter.setNewInstance(pag);
	}

	@Override
	public void showTotal(int num) {
	}

	@Override
	public void updateProgress(int group, int child) {
		// Looks up the nested list inside the group row; if that row is not on screen, the whole
		// group item is redrawn instead.
		RecyclerView recyclerView = (RecyclerView) typeAdapter.getViewByPosition(group, R.id.uv);
		if (recyclerView == null) {
			typeAdapter.notifyItemChanged(group);
			return;
		}
		PodCastAdapter adapter = (PodCastAdapter) recyclerView.getAdapter();
		// The child index refers to a row of the nested adapter, not of typeAdapter.
		if (adapter != null) adapter.notifyItemChanged(child);
	}

	@Override
	public void showBokes(List<BokeEntity> result) {
		RefreshState currentStatus = mSmartRefresh.getState();
		// A non-empty page is appended while loading more; an empty page marks no more data, and
		// any other state replaces the groups.
		if (currentStatus == RefreshState.Loading) {
			if (result != null && result.size() != 0) {
				mSmartRefresh.finishLoadMore(true);
				typeAdapter.addData(result);
			} else mSmartRefresh.finishLoadMoreWithNoMoreData();
		} else {
			if (currentStatus == RefreshState.Refreshing) {
				mSmartRefresh.finishRefresh(true);
				mSmartRefresh.setEnableRefresh(false);
			}
			typeAdapter.setNewInstance(result);
		}
		// A page shorter than 30 groups, e.g. 20, turns off load-more.
		if (result == null || result.size() < 30) mSmartRefresh.setEnableLoadMore(false);
		if (typeAdapter.getData().size() == 0) {
			typeAdapter.setEmptyView(R.layout.by);
		}
	}

	@Override
	public void showRecommendedSongs(List<SongListEntity> selected) {
	}

	@Override
	public void showHotSongs(List<SongListEntity> selected) {
		selectedSonglists = selected;
		// A null result becomes an empty list so moveSongs always receives a non-null selection
		// here.
		if (selected == null) selectedSonglists = new ArrayList<>();
		presenter.moveSongs(allSonglists, selectedSonglists);
	}

	@Override
	public int getLayoutId() {
		return R.layout.ce;
	}

	@Override
	public void initInjector() {
		// Builds the presenter from the component's dependencies
		ShareComponent shareComponent = (ShareComponent) component;
		MusicListRepository repository = shareComponent.appComponent.musicListRepository();
		Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
		MusicRequests requests = shareComponent.appComponent.musicRequests();
		Objects.requireNonNull(requests, "Cannot return null from a non-@Nullable component method");
		PlaylistPresenter2 playlistPresenter = new PlaylistPresenter2(repository, requests);
		Objects.requireNonNull(shareComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
		presenter = playlistPresenter;
		Objects.requireNonNull(shareComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public void initView(View v) {
		EventBus.getDefault().register(this);
		// Podcast mode has no paging, and its empty view shows until song lists arrive.
		if (isPodcast) {
			mSmartRefresh.setEnableLoadMore(false);
			mSmartRefresh.setEnableRefresh(false);
			mRecView.setLayoutManager(new LinearLayoutManager(requireContext()));
			podcastAdapter = new PodCastAdapter(R.layout.cy, null);
			podcastAdapter.setEmptyView(R.layout.by);
			mRecView.setAdapter(podcastAdapter);
		} else {
			mRecView.setLayoutManager(new LinearLayoutManager(requireContext()));
			typeAdapter = new TypePodCastAdapter(R.layout.d1, null);
			mRecView.setAdapter(typeAdapter);
		}

		mSmartRefresh.setOnRefreshListener(new SpeakerRefreshListener(this));
		mSmartRefresh.setOnLoadMoreListener(new SpeakerLoadMoreListener(this));
		// Null checks are needed because only the adapter for the current mode exists.
		if (podcastAdapter != null) {
			podcastAdapter.setOnItemClickListener(new SpeakerPodcastItemClickListener(this));
			podcastAdapter.setOnItemChildClickListener(new SpeakerItemChildClickListener(this));
		}

		if (typeAdapter != null) {
			typeAdapter.setOnItemClickListener(new SpeakerTypeItemClickListener(this));
			typeAdapter.callback = new SpeakerAdapterListener(this);
		}
	}

	@Override
	public void initData() {
		// Type mode loads through the refresh listener; podcast mode loads directly.
		if (!isPodcast) mSmartRefresh.autoRefresh();
		else {
			presenter.loadAll(true);
			PlaylistPresenter2 playlistPresenter = presenter;
			// Song lists are only fetched for a signed-in account
			if (BaseApp.getInstance().user != null) {
				MusicListRepository repository = playlistPresenter.model;
				String id = BaseApp.getInstance().user.getId();
				// Asks for page 1 with 10000 items so the whole liked list comes in one page; the
				// same id, page and size go into the encoded parameters.
				Observable observable = repository.api.getLikedPodcasts(id, StringUtils.getMediaType(), 1, 10000,
						repository.helper.buildEncodedListParams(id, 1, 10000));
				// The response is unwrapped, moved onto the schedulers and bound to the view's
				// lifecycle before ListObserver2 receives it.
				observable.compose(ResponseTransformer.INSTANCE).compose(SchedulersTransformer.INSTANCE)
						.compose(((BokeView) playlistPresenter.view).bindToLifecycle())
						.subscribe(new ListObserver2(playlistPresenter, playlistPresenter.view, false));
			}
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		// Without arguments, isPodcast stays false and the grouped mode is shown.
		if (arguments != null) isPodcast = arguments.getBoolean("type");
	}

	@Override
	public void onDestroyView() {
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refreshSonglist(SonglistRefreshEvent event) {
		// Acts only when the event is not enabled and its count is 2; any other event is ignored.
		if (!event.enabled && event.count == 2) {
			// Podcast mode reloads the lists through loadAll(false) rather than loadAll(true).
			if (isPodcast)
				presenter.loadAll(false);
			else {
				PlaylistPresenter2 playlistPresenter = presenter;
				List<BokeEntity> data = typeAdapter.getData();
				String name = event.name;
				// Checks the current groups against the event's name; the work runs inside
				// Observable.create and its results go to PodObserver.
				BokeSongChecker checker = new BokeSongChecker(playlistPresenter, data, name);
				Observable observable = Observable.create(checker);
				observable.compose(SchedulersTransformer.INSTANCE)
						.compose(((BokeView) playlistPresenter.view).bindToLifecycle())
						.subscribe(new PodObserver(playlistPresenter, playlistPresenter.view, false));
			}
		}
	}
}
