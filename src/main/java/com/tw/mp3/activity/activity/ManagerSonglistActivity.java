/*
 * Lets the user pick, check and act on a set of song lists, with the behaviour chosen by an
 * integer mode read from the launching intent. initView reads the mode and sets up the adapter,
 * the top bar and drag support. initData then asks the SongListPresenter3 to load either songs by
 * type or song lists, and the results arrive through the PlaylistView methods at the end of the
 * class. Clicking the confirm group collects the checked entries and hands them to the presenter
 * to save or remove, depending on the mode. A SonglistRefreshEvent on the EventBus repeats the
 * mode's load, so the activity registers in initView and unregisters in onDestroy.
 */
package com.tw.mp3.activity.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.tw.mp3.activity.popupdialog.SonglistCreatePopup;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.madapter.MySonglistAdapter;

import app.database.MusicListRepository;
import app.inject.component.PlaybackComponent;
import app.model.SonglistRefreshEvent;
import app.music.api.MusicRequests;
import app.presenter.SongListPresenter3;
import app.ui.listener.CreateSonglistListener;
import app.ui.listener.ManagerSonglistBackListener;
import app.ui.listener.ManagerSonglistChildClickListener;
import app.ui.listener.ManagerSonglistItemClickListener;
import app.ui.listener.ManagerSonglistSelectAllListener;
import app.view.PlaylistView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tw.free.music.downloader.mp3.download.R;

public class ManagerSonglistActivity extends BaseActivity<SongListPresenter3> implements PlaylistView {

    public static final int MODE_DEFAULT = 0;

    /**
     * Confirm group, hidden in modes 0 and 1; clicking it sends the checked entries to the
     * presenter through clickView.
     */
    @BindView(R.id.p_)
    public LinearLayout mOkGroup;

    @BindView(R.id.uv)
    public RecyclerView mRecView;


    /**
     * Created in initView with null data, so it stays empty until showPlaylists supplies a list.
     */
    public MySonglistAdapter adapter;
    /**
     * Set to true by the drag listener when a drag ends in the drag-enabled modes; nothing in this
     * class resets it.
     */
    public boolean hasDragged;

    /**
     * Compared with the adapter's item count in updateSelectAllColor; this class never changes it
     * itself.
     */
    public int selectedCount;
    /**
     * 管理类型，由 INTENT_KEY 传入
     */
    public int mode;
    /**
     * 标志，等于true表示对视频进行操作
     */
    public boolean mvFlag = false;

    /**
     * Shown in modes 0 and 1, where clicking it opens the song-list creation popup through
     * clickView.
     */
    @BindView(R.id.eq)
    public ConstraintLayout mHeadView;

    /**
     * Assumes the base class's component is a PlaybackComponent, so the cast throws
     * ClassCastException otherwise. The null checks make a missing repository or request provider
     * fail with a NullPointerException before the presenter is built. The presenter is then kept
     * in typedPresenter for the rest of the activity.
     */
    @Override
    public void injectDependencies() {
        // Builds the presenter from the providers of the application component
        PlaybackComponent playbackComponent = (PlaybackComponent) component;
        MusicListRepository repository = playbackComponent.appComponent.musicListRepository();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        MusicRequests requests = playbackComponent.appComponent.musicRequests();
        Objects.requireNonNull(requests, "Cannot return null from a non-@Nullable component method");
        SongListPresenter3 presenter = new SongListPresenter3(repository, requests);
        Objects.requireNonNull(playbackComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        typedPresenter = presenter;
        Objects.requireNonNull(playbackComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void initView() {
        // A missing extra falls back to mode 2, which turns on dragging and loads songs of type 0
        // in initData.
        mode = getIntent().getIntExtra("INTENT_KEY", 2);
        EventBus.getDefault().register(this);
        // Modes 0 and 1 switch to adapterMode 1 and show the head view in place of the confirm
        // group; every other mode keeps 0.
        int adapterMode = 0;
        if(mode==0||mode==1){
            adapterMode = 1;
            mHeadView.setVisibility(View.VISIBLE);
            topBar.setMidTitleText(getString(R.string.dialog_add));
            mOkGroup.setVisibility(View.GONE);
        }
        mRecView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // adapterMode 0 becomes the adapter argument 2 and adapterMode 1 becomes 1. For example,
        // mode 3 leaves adapterMode at 0 so the adapter gets 2, while mode 1 gives it 1.
        adapter =
            new MySonglistAdapter(R.layout.dd, null, adapterMode == 0 ? 2 : 1);
        mRecView.setAdapter(adapter);
        // Dragging applies only to modes 2 to 5 and can start only from the toggle view, because
        // long-press dragging is off. Modes 0 and 1, and any unexpected value, get no drag support
        // and keep the bar's default texts.
        if (mode == 2||mode==4||mode==3||mode==5) {
            adapter.getDraggableModule().setToggleViewId(R.id.n6);
            adapter.getDraggableModule().setDragEnabled(true);
            adapter.getDraggableModule().setDragOnLongPressEnabled(false);
            adapter.getDraggableModule().setOnItemDragListener(new OnItemDragListener() {
                @Override
                public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

                }

                @Override
                public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

                }

                @Override
                public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                    // Only the end of a drag is recorded; the start and move callbacks do nothing.
                    hasDragged = true;
                }
            });
            topBar.setLeftText(getString(R.string.select_all));
            topBar.setRightText(getString(R.string.close));
        }
        // The bar and item listeners are set for every mode, including those without drag support.
        topBar.setBarLeftClickListener(new ManagerSonglistSelectAllListener(this));
        topBar.setBarRightClickListener(new ManagerSonglistBackListener(this));
        adapter.setOnItemClickListener(new ManagerSonglistItemClickListener(this));
        adapter.setOnItemChildClickListener(new ManagerSonglistChildClickListener(this));
    }

    @Override
    public void initData() {
        // Each mode starts at most one load. Modes 0 and 1 take the type from the passed entities,
        // 2 and 4 use the fixed types 0 and 1, and 3 and 5 load song lists. Any other mode loads
        // nothing.
        if (mode == 1) {
            List<MusicEntity> musicEntities = getIntent().getParcelableArrayListExtra("INTENT_KEY2");
            // With no entities passed, nothing loads and mvFlag stays false.
            if (musicEntities == null || musicEntities.size() == 0) {
                return;
            } else {
                // Only the first entity decides the type: if its is_mv is 3 the whole set counts
                // as video and type 1 is loaded, otherwise type 0.
                if (musicEntities.get(0).getIs_mv() == 3) {
                    mvFlag = true;
                }
            }
            typedPresenter.loadSongsByType(mvFlag ? 1 : 0);
        }else if(mode==0){
            MusicEntity musicEntity = getIntent().getParcelableExtra("INTENT_KEY2");
            // A single entity follows the same rule: null stops loading, and is_mv 3 selects type
            // 1.
            if(musicEntity==null)
                return;
            else {
                if(musicEntity.getIs_mv()==3)
                    mvFlag = true;
            }
            typedPresenter.loadSongsByType(mvFlag ? 1 : 0);
        }else if(mode==2){
            typedPresenter.loadSongsByType(0);
        }else if(mode==4){
            typedPresenter.loadSongsByType(1);
        }else if(mode==3){
            typedPresenter.loadSongLists();
        }else if(mode==5){
            typedPresenter.loadSongLists();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.av;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(ManagerSonglistActivity.this);
        super.onDestroy();
    }

    /**
     * Repeats the mode's load on the main thread using the stored mvFlag rather than rereading the
     * intent. In modes 0 and 1 this loads type 0 even when initData returned early for missing
     * extras. The two if chains test disjoint modes, so at most one load runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMusic(SonglistRefreshEvent event) {
        if (mode == 1) {
            typedPresenter.loadSongsByType(mvFlag ? 1 : 0);
        }else if(mode==0){
            typedPresenter.loadSongsByType(mvFlag ? 1 : 0);
        }
        if(mode==2){
            typedPresenter.loadSongsByType(0);
        } else if(mode==4){
            typedPresenter.loadSongsByType(1);
        }else if(mode==3){
            typedPresenter.loadSongLists();
        }else if(mode==5){
            typedPresenter.loadSongLists();
        }
    }

    @OnClick({R.id.p_, R.id.eq})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.eq:
                //播放列表
                SonglistCreatePopup createPopup = new SonglistCreatePopup(this, CreateSonglistListener.instance);
                createPopup.showSonglist(null, false, mvFlag);
                break;
            case R.id.p_:
                // Collects every checked entry in adapter order. Modes 3 and 5 pass them to
                // saveSongLists and all other modes to removeSongLists, while an empty selection
                // only shows a toast.
                List<SongListEntity> removedLists = new ArrayList<>();
                for (SongListEntity songList : adapter.getData()) {
                    if (songList.isChecked()) {
                        removedLists.add(songList);
                    }
                }
                if (removedLists.size() == 0) {
                    showToast(getString(R.string.check_delete_songlist));
                } else {
                    if(mode==5||mode==3){
                        ((SongListPresenter3)typedPresenter).saveSongLists(removedLists);
                    }else {
                        ((SongListPresenter3)typedPresenter).removeSongLists(removedLists);
                    }
                }
                break;
            default:
                break;

        }
    }

    /**
     * Highlights the select-all text only when selectedCount equals the item count: 3 of 3 uses
     * main_1, while 2 of 3 uses white_70. An empty list with selectedCount 0 also counts as all
     * selected.
     */
    public final void updateSelectAllColor() {
        if (selectedCount == adapter.getData().size()) {
            topBar.setLeftTextColor(ContextCompat.getColor(this,R.color.main_1));
        }else {
            topBar.setLeftTextColor(ContextCompat.getColor(this,R.color.white_70));
        }
    }

    @Override
    public void showPlaylists(List<SongListEntity> playlists) {
        // Check marks are cleared before display, so every reload starts with nothing selected.
        for (SongListEntity list : playlists) {
            list.setChecked(false);
        }
        adapter.setList(playlists);
        updateSelectAllColor();
    }

    @Override
    public void showNoPlaylists() {
        showToast(getString(R.string.delete_success));
    }

    /**
     * Both completion callbacks close the screen through onBackPressed; only this one shows a
     * toast first.
     */
    @Override
    public void onRefreshComplete() {
        showToast(getString(R.string.download_toast));
        onBackPressed();
    }

    @Override
    public void onLoadComplete() {
        onBackPressed();
    }
}
