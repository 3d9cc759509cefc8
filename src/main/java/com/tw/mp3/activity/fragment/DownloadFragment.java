/*
 * Shows a list of music entities in one of two modes, chosen by the boolean "type" argument. In
 * local mode the list loads through the presenter's load() and reacts to selection events;
 * otherwise it loads through an observable built on MusicListLoader2 and shows per-item download
 * progress. initView registers with EventBus and creates the adapter, then initData starts
 * loading, and results arrive in showMusicPage. showMusicPage keeps the adapter's data list in
 * musicList, so later progress updates and removals edit the same list the adapter draws. The
 * matching view binding toggles the downloading flag and redraws every row.
 */
package com.tw.mp3.activity.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tw.mp3.activity.popupdialog.MusicDealPopup;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.madapter.MusicListAdapter;

import app.base.BaseMvpFragment;
import app.database.MusicListRepository;
import app.inject.component.ShareComponent;
import app.model.MusicRefreshEvent;
import app.music.api.MusicRequests;
import app.presenter.MusicListLoader2;
import app.presenter.MusicListObserver4;
import app.presenter.SongListLoaderPresenter;
import app.ui.fragment.click.DownloadItemChildClickListener;
import app.ui.fragment.click.DownloadItemClickListener;
import app.util.DebugLog;
import app.util.SchedulersTransformer;
import app.view.MusicPageView;

import androidx.recyclerview.widget.SimpleItemAnimator;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import tw.free.music.downloader.mp3.download.R;

public class DownloadFragment extends BaseMvpFragment<SongListLoaderPresenter> implements MusicPageView {

    @BindView(R.id.a10)
    public TextView mTvDown;
    @BindView(R.id.uv)
    public RecyclerView mRecView;
    @BindView(R.id.nl)
    public ImageView mIvDown;
    public MusicListAdapter adapter;
    public List<MusicEntity> musicList;
    /**
     * False unless the "type" argument says otherwise; it is read by initView, initData,
     * refreshMusic, updateProgress and removeMusic, so it has to be set in onCreate before the
     * view is built.
     */
    public boolean localMode;
    /**
     * Starts true; the binding's click handler flips it and copies the new value into each item's
     * start-download flag.
     */
    public boolean downloading = true;
    public MusicDealPopup dealPopup;

    @Override
    public int getLayoutId() {
        return R.layout.cf;
    }

    @Override
    public void initInjector() {
        // The presenter is built from the shared component's repository and requests;
        // requireNonNull throws NullPointerException at once if either is missing.
        ShareComponent shareComponent = (ShareComponent) this.component;
        MusicListRepository repository = shareComponent.appComponent.musicListRepository();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        MusicRequests requests = shareComponent.appComponent.musicRequests();
        Objects.requireNonNull(requests, "Cannot return null from a non-@Nullable component method");
        SongListLoaderPresenter playlistPresenter = new SongListLoaderPresenter(repository, requests);
        Objects.requireNonNull(shareComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        presenter = playlistPresenter;
        Objects.requireNonNull(shareComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle argument = this.getArguments();
        if (argument != null) {
            localMode = argument.getBoolean("type");
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in initView, so each view creation registers once and each
        // view destruction unregisters once.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread, so the adapter can be changed directly; only local mode
     * applies the selection, matched by the event's title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMusic(MusicRefreshEvent event) {
        DebugLog.log("refreshMusic==down" + localMode);
        if (localMode)
            adapter.updateSelection(event.title, event.selected);
    }

    @Override
    public void initData() {
        if (localMode) presenter.load();
        else {
            SongListLoaderPresenter presenter = this.presenter;
            // MusicListLoader2 is the observable's source; the scheduler transformer and the
            // view's lifecycle binding are applied before MusicListObserver4 receives the result.
            Observable observable = Observable.create(new MusicListLoader2(presenter));
            observable.compose(SchedulersTransformer.INSTANCE)
                    .compose(((MusicPageView) presenter.view).bindToLifecycle())
                    .subscribe(new MusicListObserver4(presenter, presenter.view));
        }
    }

    @Override
    public void initView(View view) {
        DebugLog.log("initView===");
        EventBus.getDefault().register(this);
        mRecView.setLayoutManager(new LinearLayoutManager(requireContext()));
        if (localMode)
            adapter = new MusicListAdapter(R.layout.dg, null);
        else {
            // The non-local adapter uses the three-argument constructor, and change animations are
            // turned off so the repeated notifyItemChanged calls from updateProgress redraw rows
            // without a cross-fade.
            adapter = new MusicListAdapter(R.layout.dg, null, 1);
            ((SimpleItemAnimator) mRecView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRecView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new DownloadItemChildClickListener(this));
        adapter.setOnItemClickListener(new DownloadItemClickListener(this));
    }

    @Override
    public void showMusicPage(List<MusicEntity> list) {
        // After setList, musicList refers to the adapter's own data; a null or empty result also
        // shows the by layout.
        adapter.setList(list);
        musicList = adapter.getData();
        if (list == null || list.size() == 0) {
            adapter.setEmptyView(R.layout.by);
        }
    }

    @Override
    public void showEmptyPage() {
        showToast(getString(R.string.delete_success));
    }

    /**
     * Sets the progress text on the first item whose id equals mid and redraws only that row. It
     * does nothing in local mode or before the adapter exists, and any exception inside the loop
     * is swallowed, so a failed update leaves the row as it was.
     */
    public void updateProgress(String mid, String size) {
        if (localMode) return;
        if (adapter == null) return;
        try {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (TextUtils.equals(adapter.getItem(i).getId(), mid)) {
                    // Index i is valid for musicList because musicList is the adapter's data list;
                    // if musicList is still null, the exception is caught below.
                    musicList.get(i).setProgress(size);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Local mode reloads the whole list; otherwise only the first entity with a matching id is
     * removed.
     */
    public void removeMusic(String mid) {
        if (localMode) presenter.load();
        else {
            if (musicList == null) return;
            for (MusicEntity entity : musicList) {
                if (TextUtils.equals(entity.getId(), mid)) {
                    // Removing inside the for-each loop works only because the loop breaks right
                    // after; going on would throw ConcurrentModificationException.
                    musicList.remove(entity);
                    adapter.notifyDataSetChanged();
                    // For example, a list of one song that loses that song has size 0, so the
                    // empty layout appears.
                    if (adapter.getData().size() == 0) adapter.setEmptyView(R.layout.by);
                    break;
                }
            }
        }
    }

}
