/*
 * Shows one singer's songs in a pull-to-refresh list that loads more on scroll, and plays them
 * through the host activity's music service. onCreate reads resType and singerId from the
 * arguments, and initInjector builds the SingerSongsLoader presenter. initView wires the adapter
 * and listener classes, and initData starts an automatic refresh whose pages come back through
 * showMusicList. On API 23 and up, for a resType other than 0 or 1, playback without the overlay
 * permission is deferred until onActivityResult. The fragment is registered with EventBus in
 * initView and unregistered in onDestroyView, so MusicRefreshEvent selection updates reach the
 * list only while the view exists.
 */
package com.tw.mp3.activity.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.safedk.android.utils.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tw.mp3.activity.activity.MusicGuanliActivity;
import com.tw.mp3.activity.popupdialog.MusicDealPopup;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.madapter.MusicListAdapter;

import app.base.BaseMvpFragment;
import app.inject.component.ShareComponent;
import app.database.MusicListRepository;
import app.model.MusicRefreshEvent;
import app.music.api.MusicRequests;
import app.presenter.SingerSongsLoader;
import app.ui.fragment.click.SingerChildClickListener;
import app.ui.fragment.click.SingerItemClickListener;
import app.ui.fragment.click.SingerLoadMoreListener;
import app.ui.fragment.click.SingerRefreshListener;
import app.util2.StringUtils;
import app.view.MusicListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tw.free.music.downloader.mp3.download.R;

public class SingerDetailFragment extends BaseMvpFragment<SingerSongsLoader>
		implements MusicListView {
	@BindView(R.id.uv)
	public RecyclerView mRecView;
	@BindView(R.id.mm)
	public ImageView mIvEdit;
	@BindView(R.id.w6)
	public SmartRefreshLayout mSmartRefresh;
	public MusicDealPopup dealPopup;
	public MusicListAdapter musicAdapter;
	public int pageIndex;
	/**
	 * Chooses the play path, the empty-view layout, the edit icon's visibility and whether
	 * selection events apply.
	 */
	public int resType;
	public String singerId;
	/**
	 * Start index passed to playList once overlay permission is granted; set to 0 before the
	 * permission screen opens.
	 */
	public int position;

	/**
	 * Logs the call, then starts the activity for a result; a null intent is dropped without
	 * starting anything.
	 */
	public static void safedk_Fragment_startActivityForResult_6fd6bf7695baae8f1a141a4d4340bbe1(
			Fragment fragment, Intent intent, int requestCode) {
		Logger.d(
				"SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
		if (intent == null) {
			return;
		}
		fragment.startActivityForResult(intent, requestCode);
	}

	/**
	 * Same as above, but without a result; a null intent is ignored.
	 */
	public static void safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(
			Fragment fragment, Intent intent) {
		Logger.d(
				"SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		fragment.startActivity(intent);
	}

	/**
	 * Loading state means this result is a further page: a non-empty page is appended, an empty
	 * one marks the end. In any other state the list is replaced, and after a pull-to-refresh,
	 * refresh is switched off so it happens only once.
	 */
	@Override
	public void showMusicList(List<MusicEntity> result) {
		RefreshState currentStatus = mSmartRefresh.getState();
		if (currentStatus == RefreshState.Loading) {
			if (result != null && result.size() != 0) {
				mSmartRefresh.finishLoadMore(true);
				musicAdapter.addData(result);
			} else mSmartRefresh.finishLoadMoreWithNoMoreData();
		} else {
			if (currentStatus == RefreshState.Refreshing) {
				mSmartRefresh.finishRefresh(true);
				mSmartRefresh.setEnableRefresh(false);
			}
			musicAdapter.setList(result);
		}
		// Pages are taken as 30 items; a page of 12 or a null result means the end, so load-more
		// is turned off.
		if (result == null || result.size() < 30) mSmartRefresh.setEnableLoadMore(false);
		// Checked on the adapter, not the result, so an empty extra page keeps the rows already
		// shown.
		if (musicAdapter.getData().size() == 0)
			musicAdapter.setEmptyView(resType == 0 ? R.layout.by : R.layout.c2);
	}

	@OnClick
	public void cliclView(View view) {
		switch (view.getId()) {
		case R.id.f0:
			// Types 0 and 1 play the whole list from index 0 with no permission check.
			if (resType == 0 || resType == 1) {
				try {
					((BaseActivity) requireActivity()).musicService.playList(musicAdapter.getData(), 0);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			} else {
				// The overlay check exists only from API 23; below it, playback starts directly.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (!Settings.canDrawOverlays(requireActivity())) {
						// Playback waits for the overlay permission, resumed in onActivityResult
						position = 0;
						// Opens the system overlay setting for this package; request code 0 is
						// what onActivityResult matches.
						Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
								Uri.parse(StringUtils.newBuilderOne("package:").append(requireActivity().getPackageName()).toString()));
						safedk_Fragment_startActivityForResult_6fd6bf7695baae8f1a141a4d4340bbe1(this, intent, 0);
					} else {
						try {
							((BaseActivity) requireActivity()).musicService.playList(musicAdapter.getData(), 0);
						} catch (RemoteException e) {
							e.printStackTrace();
						}
					}
				} else {
					try {
						((BaseActivity) requireActivity()).musicService.playList(musicAdapter.getData(), 0);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
			}
			break;
		case R.id.mm:
			// Editing an empty list does nothing.
			if (musicAdapter.getData() == null || musicAdapter.getData().size() == 0)
				return;
			// Hands the current list to MusicGuanliActivity with mode 9; the cast requires the
			// adapter's data to be an ArrayList, otherwise it throws ClassCastException.
			Intent intent = new Intent(requireActivity(), MusicGuanliActivity.class)
					.putExtra("INTENT_KEY", 9)
					.putParcelableArrayListExtra("INTENT_KEY3", (ArrayList<? extends Parcelable>) musicAdapter.getData());
			safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(this, intent);
			break;
		default:
			break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refreshMusic(MusicRefreshEvent event) {
		// Only types 0 and 1 apply the selected state for the event's title.
		if (resType == 1 || resType == 0) musicAdapter.updateSelection(event.title, event.selected);
	}

	@Override
	public int getLayoutId() {
		return R.layout.cm;
	}

	@Override
	public void initInjector() {
		// Builds the presenter from the component's dependencies
		ShareComponent shareComponent = (ShareComponent) component;
		MusicListRepository repository = shareComponent.appComponent.musicListRepository();
		// Fails fast with NullPointerException if the component returns null.
		Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
		MusicRequests requests = shareComponent.appComponent.musicRequests();
		Objects.requireNonNull(requests, "Cannot return null from a non-@Nullable component method");
		SingerSongsLoader loader = new SingerSongsLoader(repository, requests);
		Objects.requireNonNull(shareComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
		presenter = loader;
		Objects.requireNonNull(shareComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public void initView(View v) {
		// Must be paired with the unregister in onDestroyView; EventBus throws if the same object
		// is registered twice.
		EventBus.getDefault().register(this);
		mRecView.setLayoutManager(new LinearLayoutManager(requireActivity()));
		// The adapter starts with no data; rows arrive through showMusicList.
		musicAdapter = new MusicListAdapter(R.layout.dg, null, requireActivity());
		mRecView.setAdapter(musicAdapter);
		// Type 3 hides the edit icon but keeps its space.
		if (resType == 3) mIvEdit.setVisibility(View.INVISIBLE);
		mSmartRefresh.setOnRefreshListener(new SingerRefreshListener(this));
		mSmartRefresh.setOnLoadMoreListener(new SingerLoadMoreListener(this));
		musicAdapter.setOnItemClickListener(new SingerItemClickListener(this));
		musicAdapter.setOnItemChildClickListener(new SingerChildClickListener(this));
	}

	@Override
	public void initData() {
		// Puts the layout into the refreshing state and triggers the refresh listener, so the
		// first page lands in showMusicList's refresh branch.
		mSmartRefresh.autoRefresh();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		if (arguments != null) {
			// Without arguments resType stays 0 and singerId stays null.
			resType = arguments.getInt("resType");
			singerId = arguments.getString("singerId");
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result code is not consulted; the grant is judged by rechecking canDrawOverlays.
		if (requestCode == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (Settings.canDrawOverlays(requireActivity())) {
				try {
					// Nothing plays if the activity has no music service.
					if (((BaseActivity) requireActivity()).musicService == null) return;
					((BaseActivity) requireActivity()).musicService.playList(musicAdapter.getData(), position);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onDestroyView() {
		// Unregistered before the view is torn down so events stop reaching the adapter and views.
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}
}
