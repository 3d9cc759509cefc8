/*
 * Shows a list of songs with check marks so the user can pick several and pass them to
 * ManagerSonglistActivity, and in some modes lets the rows be reordered with a drag handle. The
 * list first comes from a sticky MusicListHolder event on the EventBus or from the launching
 * intent, and a later event replaces it. The EventBus registration is made in initView and removed
 * in onDestroy. The presenter is built in injectDependencies from the application component. Item
 * clicks and top-bar clicks go to listener objects built with this activity.
 */
package com.tw.mp3.activity.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.madapter.MusicListAdapter;

import app.database.MusicListRepository;
import app.inject.component.PlaybackComponent;
import app.model.MusicListHolder;
import app.presenter.LocalMusicPresenter;
import app.ui.listener.MusicCheckClickListener;
import app.ui.listener.MusicCheckListener;
import app.ui.listener.SelectAllClickListener;
import app.ui.listener.TopBarBackListener;
import app.util.DebugLog;
import app.view.RetryView;
import app.music.api.MusicRequests;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tw.free.music.downloader.mp3.download.R;

public class MusicGuanliActivity extends BaseActivity<LocalMusicPresenter> implements RetryView {
    /**
     * Used when the intent has no INTENT_KEY extra; since it is 0, it also turns dragging on.
     */
    public static final int DEFAULT_MODE = 0;
    @BindView(R.id.uv)
    public RecyclerView mRecView;
    /**
     * Number of checked rows, which updateSelectAllColor compares with the adapter's row count;
     * this class never changes it, so whatever checks rows must keep it in step.
     */
    public int selectedCount;
    public MusicListAdapter adapter;
    public int mode;
    public SongListEntity songList;
    public List<MusicEntity> musicList;
    /**
     * Set true in onItemDragEnd and never reset in this class.
     */
    public boolean orderChanged;

    @Override
    public int getLayoutId() {
        return R.layout.ag;
    }

    @Override
    public void initData() {
    }

    /**
     * Highlights the select-all text when every row is checked (for example 5 of 5) and dims it
     * otherwise; an empty list with selectedCount 0 also counts as all checked.
     */
    public final void updateSelectAllColor() {
        if (selectedCount == adapter.getData().size()) {
            topBar.setLeftTextColor(ContextCompat.getColor(this, R.color.main_1));
        } else {
            topBar.setLeftTextColor(ContextCompat.getColor(this, R.color.white_70));
        }
    }

    @OnClick({R.id.p_})
    public void clickView(View v) {
        if (v.getId() == R.id.p_) {
            // Goes through the adapter's current data in order and keeps only the checked rows.
            final List<MusicEntity> checkedMusics = new ArrayList<>();
            for (MusicEntity musicEntity : adapter.getData()) {
                if (musicEntity.isChecked()) {
                    checkedMusics.add(musicEntity);
                }
            }
            // If nothing is checked, a toast is shown and no screen opens.
            if (checkedMusics.size() == 0) {
                showToast(getString(R.string.check_add_music));
                return;
            }
            // Opens the song-list manager in mode 1 with the checked songs; the cast works because
            // the list built above is an ArrayList.
            startActivity(new Intent(this, ManagerSonglistActivity.class).
                    putExtra("INTENT_KEY", 1).
                    putParcelableArrayListExtra("INTENT_KEY2", (ArrayList<? extends Parcelable>) checkedMusics));
        }
    }

    @Override
    public void retry() {
        onBackPressed();
    }

    @Override
    public void initView() {
        // Registering delivers any sticky MusicListHolder right away on the main thread, so
        // musicList may already be set before the intent is read; adapter is still null then, so
        // the handler only stores the list.
        EventBus.getDefault().register(this);
        mode = getIntent().getIntExtra("INTENT_KEY", DEFAULT_MODE);
        songList = getIntent().getParcelableExtra("INTENT_KEY2");
        // The intent's list is used only when no sticky event has already given one.
        if (musicList == null) {
            musicList = getIntent().getParcelableArrayListExtra("INTENT_KEY3");
        }
        // Only lists opened in mode 0 or 8 can be reordered by dragging
        boolean canDrag = mode == 0 || mode == 8;
        topBar.setLeftText(getString(R.string.select_all));
        topBar.setRightText(getString(R.string.close));
        mRecView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Clears old check marks so every row starts unchecked; a null list goes to the adapter as
        // it is.
        if (musicList != null) {
            for (MusicEntity musicEntity : musicList) {
                musicEntity.setChecked(false);
            }
        }
        adapter = new MusicListAdapter(R.layout.dg, musicList, canDrag ? 4 : 5);
        mRecView.setAdapter(adapter);
        if (canDrag) {
            // Drags start only from the handle view inside a row, not from a long press on the
            // whole row.
            adapter.getDraggableModule().setToggleViewId(R.id.n6);
            adapter.getDraggableModule().setDragEnabled(true);
            adapter.getDraggableModule().setDragOnLongPressEnabled(false);
            adapter.getDraggableModule().setOnItemDragListener(new OnItemDragListener() {
                @Override
                public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

                }

                @Override
                public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int pos, RecyclerView.ViewHolder viewHolder1, int pos1) {

                }

                @Override
                public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                    // Only the end of a drag is recorded; drag start and drag moves do nothing.
                    orderChanged = true;
                }
            });
        }
        topBar.setBarLeftClickListener(new SelectAllClickListener(MusicGuanliActivity.this));
        topBar.setBarRightClickListener(new TopBarBackListener(MusicGuanliActivity.this));
        adapter.setOnItemChildClickListener(new MusicCheckListener(this));
        adapter.setOnItemClickListener(MusicCheckClickListener.INSTANCE);
    }

    // Builds the presenter from the application component's provisions
    @Override
    public void injectDependencies() {
        // Throws ClassCastException if component is not a PlaybackComponent. Each
        // requireNonNull fails fast with a message if a provision returns null.
        PlaybackComponent component = (PlaybackComponent) this.component;
        MusicListRepository repository = component.appComponent.musicListRepository();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        MusicRequests requests = component.appComponent.musicRequests();
        Objects.requireNonNull(requests, "Cannot return null from a non-@Nullable component method");
        LocalMusicPresenter localMusicPresenter = new LocalMusicPresenter(repository, requests);
        Objects.requireNonNull(component.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        typedPresenter = localMusicPresenter;
        Objects.requireNonNull(component.appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void onDestroy() {
        // Matches the register call in initView, so the bus stops holding this activity and
        // delivering to it.
        EventBus.getDefault().unregister(MusicGuanliActivity.this);
        super.onDestroy();
    }

    /**
     * Because the event is sticky, a list posted before this screen opened still arrives; it runs
     * on the main thread because it touches the adapter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicListHolder mSelectedEvent) {
        // Throws NullPointerException if the event carries a null list.
        DebugLog.log("====onEventMainThread==" + mSelectedEvent.musicList.size());
        musicList = mSelectedEvent.musicList;
        for (MusicEntity musicEntity : musicList) {
            musicEntity.setChecked(false);
        }
        if (adapter != null) {
            // When the adapter already exists, its data is replaced with the new list and the rows
            // redraw; before initView the list is only stored.
            adapter.setNewInstance(musicList);
        }
    }
}
