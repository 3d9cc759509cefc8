/*
 * Shows a list of songs in a bottom popup, marks the playing one, and lets the user reorder the
 * list by dragging a handle. initComponent builds a HistoryPresenter from the repository and
 * request objects of the shared component. initViews creates the adapter, click listeners and drag
 * module. showList loads the data, scrolls to the playing item and then opens the window, so it
 * relies on initViews having already created the adapter. A finished drag is passed to the host
 * activity's music service as a single move, and the content slides in and out by its own height
 * over 100 ms.
 */
package com.tw.mp3.activity.popupdialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.base.BasePopup;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.madapter.MusicListAdapter;

import app.base.mvp.BaseView;
import app.database.MusicListRepository;
import app.inject.component.ShareComponent;
import app.music.api.MusicRequests;
import app.popup.callback.MusicListDeleteListener;
import app.popup.callback.MusicListItemClickListener;
import app.presenter.HistoryPresenter;

import java.util.List;
import java.util.Objects;

import tw.free.music.downloader.mp3.download.R;

public class MusicListPopup extends BasePopup<HistoryPresenter> implements BaseView {

    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.uv)
    public RecyclerView mRvList;

    public ItemListener listener;
    public List<MusicEntity> musicList;

    public MusicListAdapter adapter;

    public interface ItemListener{

    }

    /**
     * Set once a dragged item starts moving and cleared when the drag ends, including when the
     * service call fails.
     */
    public boolean dragging;

    public MusicListPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gz;
    }

    @Override
    public void initComponent() {
        // requireNonNull makes a missing dependency fail here, with the given message, instead of
        // later inside the presenter.
        ShareComponent shareComponent = (ShareComponent) component;
        MusicListRepository repository = shareComponent.appComponent.musicListRepository();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        MusicRequests requests = shareComponent.appComponent.musicRequests();
        Objects.requireNonNull(requests, "Cannot return null from a non-@Nullable component method");
        HistoryPresenter presenter = new HistoryPresenter(repository, requests);
        Objects.requireNonNull(shareComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        basePresenter = presenter;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(View view) {
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data; showList supplies the list each time the popup is
        // opened.
        adapter = new MusicListAdapter(R.layout.dh, null, 6);
        mRvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MusicListItemClickListener(this));
        adapter.setOnItemChildClickListener(new MusicListDeleteListener(this));
        // Dragging starts only from the handle view n6, because long-press dragging is turned off
        // below.
        adapter.getDraggableModule().setToggleViewId(R.id.n6);
        adapter.getDraggableModule().setDragEnabled(true);
        adapter.getDraggableModule().setDragOnLongPressEnabled(false);
        adapter.getDraggableModule().setOnItemDragListener(new OnItemDragListener() {
            // The start position is kept so the end callback can report one move, even though the
            // moving callback fires at every step. For example, dragging from 2 past 3 and 4 to 5
            // calls moveMediaItem(2, 5) once.
            public int dragStartPosition;

            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                dragStartPosition = pos;
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                dragging = true;
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // The context must be a BaseActivity, or the cast throws. A RemoteException is
                // only logged, and the flag below is still reset.
                try {
                    // Move the dragged song inside the playback queue
                    ((BaseActivity)context).musicService.moveMediaItem(dragStartPosition, pos);
                } catch (RemoteException e){
                    e.printStackTrace();
                }
                dragging = false;
            }
        });
    }

    /**
     * The adapter is refreshed before scrolling, so the target row exists. The loop finds the
     * first entity whose id equals playId, scrolls there and stops. With ids [a, b, c] and playId
     * "c" it scrolls to index 2. If nothing matches, the list keeps its position. TextUtils.equals
     * treats two nulls as equal. musics must not be null, because the loop iterates it.
     */
    public void showList(List<MusicEntity> musics, String playId){
        musicList = musics;
        adapter.setList(musics);
        adapter.selectedId = playId;
        adapter.highlightPlaying = true;
        adapter.notifyDataSetChanged();
        int index = 0;
        for(MusicEntity entity : musics){
            if(TextUtils.equals(entity.getId(), playId)){
                mRvList.scrollToPosition(index);
                break;
            }
            index++;
        }
        showPopupWindow();
    }

    @Override
    public Animator onCreateDismissAnimator() {
        // Slides the content down from 0 to its own height, so it leaves through the bottom edge.
        // The height is read when the animator is created.
        ObjectAnimator animator = ObjectAnimator.ofFloat(getContentView(), View.TRANSLATION_Y, 0f, getContentView().getHeight())
                .setDuration(100L);
        return animator;
    }

    @Override
    public Animator onCreateShowAnimator() {
        // The reverse of the dismiss animation: the content starts one height below and rises to
        // 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(getContentView(), View.TRANSLATION_Y, getContentView().getHeight(), 0f)
                .setDuration(100L);
        return animator;
    }
}
