/*
 * Shows a list of LeaderBoardEntity items in a vertical RecyclerView, loaded through a
 * RecommendPresenter2 that injectDependencies builds from the app component's repository and
 * request objects. initData issues the hot-list request on the presenter's repository and
 * subscribes a MusicListObserver3 that is given the presenter and its view. showLeaderBoard, the
 * LeaderBoardView callback, replaces the adapter's data. Item clicks go to a
 * LeaderBoardItemClickListener holding this activity.
 */
package com.tw.mp3.activity.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.bean.LeaderBoardEntity;
import com.tw.mp3.madapter.MBoardListAdapter;

import app.database.MusicListRepository;
import app.inject.component.PlaybackComponent;
import app.music.api.MusicRequests;
import app.presenter.MusicListObserver3;
import app.presenter.RecommendPresenter2;
import app.ui.listener.LeaderBoardItemClickListener;
import app.util.ResponseTransformer;
import app.util.SchedulersTransformer;
import app.util2.StringUtils;
import app.view.LeaderBoardView;



import java.util.List;
import java.util.Objects;

import tw.free.music.downloader.mp3.download.R;
import io.reactivex.rxjava3.core.Observable;

public class LeaderBoardActivity extends BaseActivity<RecommendPresenter2> implements LeaderBoardView {
    public MBoardListAdapter adapter;
    @BindView(R.id.uv)
    public RecyclerView mRecView;

    @Override // com.tw.mp3.base.BaseActivity
    public int getLayoutId() {
        return R.layout.a3;
    }

    @Override // com.tw.mp3.base.BaseActivity
    public void initData() {
        // typedPresenter must already be set by injectDependencies; otherwise this read gets null
        // and the next line fails.
        RecommendPresenter2 leaderBoardPresenter = this.typedPresenter;
        MusicListRepository repository = leaderBoardPresenter.model;
        // The request takes the media type from StringUtils and language parameters built by the
        // repository's helper. The Observable is left raw, so nothing here checks its element
        // type.
        Observable request = repository.api.getHotList(StringUtils.getMediaType(), repository.helper.buildLangParams());
        // bindToLifecycle is the last transformer applied before subscribing, and it ties the
        // subscription to the view the presenter holds.
        request.compose(ResponseTransformer.INSTANCE).compose(SchedulersTransformer.INSTANCE).compose(((LeaderBoardView) leaderBoardPresenter.view).bindToLifecycle()).subscribe(new MusicListObserver3(leaderBoardPresenter, leaderBoardPresenter.view, true));
    }

    @Override // com.tw.mp3.base.BaseActivity
    public void initView() {
        this.mRecView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data list and showLeaderBoard fills it later, so
        // showLeaderBoard must not run before this method.
        MBoardListAdapter mBoardListAdapter = new MBoardListAdapter(R.layout.cw, null);
        this.adapter = mBoardListAdapter;
        this.mRecView.setAdapter(mBoardListAdapter);
        this.adapter.setOnItemClickListener(new LeaderBoardItemClickListener(this));
    }

    @Override // com.tw.mp3.base.BaseActivity
    public void injectDependencies() {
        PlaybackComponent playbackComponent = (PlaybackComponent) this.component;
        MusicListRepository musicListRepository = playbackComponent.appComponent.musicListRepository();
        Objects.requireNonNull(musicListRepository, "Cannot return null from a non-@Nullable component method");
        MusicRequests musicRequests = playbackComponent.appComponent.musicRequests();
        Objects.requireNonNull(musicRequests, "Cannot return null from a non-@Nullable component method");
        RecommendPresenter2 recommendPresenter = new RecommendPresenter2(musicListRepository, musicRequests);
        // application() is only checked for null, here and again below; its result is not stored.
        Objects.requireNonNull(playbackComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        this.typedPresenter = recommendPresenter;
        Objects.requireNonNull(playbackComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

    @Override // app.view.LeaderBoardView
    public void showLeaderBoard(List<LeaderBoardEntity> list) {
        this.adapter.setNewInstance(list);
    }
}
