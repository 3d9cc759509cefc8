/*
 * Shows a centered dialog that creates a new song list or renames an existing one. showSonglist
 * fills the name field from the given entity, or leaves it empty for null. It shows or hides the
 * music/video selector, preselects a type, records isVideo and opens the window. Confirm then
 * creates a list when songList is null and renames it otherwise; either way it runs an RxJava task
 * on the SongListPagePresenter built in initComponent, while cancel only dismisses. The popup also
 * serves as the presenter's SongListView, and showSongList closes it once a result arrives.
 */
package com.tw.mp3.activity.popupdialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tw.mp3.base.BasePopup;
import com.tw.mp3.bean.greendao.SongListEntity;

import analytics.AdManager;

import app.base.mvp.BaseView;
import app.database.MusicListRepository;
import app.inject.component.ShareComponent;
import app.music.api.MusicRequests;
import app.popup.callback.SonglistTypeCheckListener;
import app.presenter.CreateSongListTask;
import app.presenter.QueueClearObserver;
import app.presenter.RenameSongListTask;
import app.presenter.SongListEntityObserver;
import app.presenter.SongListPagePresenter;
import app.util.SchedulersTransformer;
import app.util.SharedPrefsUtils;
import app.view.SongListView;


import java.util.Objects;

import tw.free.music.downloader.mp3.download.R;
import io.reactivex.rxjava3.core.Observable;

public class SonglistCreatePopup extends BasePopup<SongListPagePresenter> implements SongListView {

    @BindView(R.id.ho)
    public EditText mEtName;
    @BindView(R.id.tz)
    public TextView mTypeMisuc;
    @BindView(R.id.rg_songlist_type)
    public RadioGroup mRadioGroup;
    @BindView(R.id.u0)
    public TextView mTypeVideo;

    /**
     * The type used when a new list is created. showSonglist sets it, and the radio group listener
     * is built with this popup. Renaming ignores it.
     */
    public boolean isVideo;

    public SonglistCallback callback;

    public interface SonglistCallback{

    }

    public SonglistCreatePopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setAutoShowInputMethod(mEtName, true);
    }

    public SonglistCreatePopup(Context context, SonglistCallback callback) {
        super(context);
        this.callback = callback;
        setPopupGravity(Gravity.CENTER);
        setAutoShowInputMethod(mEtName, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.h1;
    }

    @Override
    public void initComponent() {
        // requireNonNull makes a missing repository or requests object fail here with the given
        // message. The application is checked the same way, although it is not used.
        ShareComponent shareComponent = (ShareComponent) component;
        MusicListRepository repository = shareComponent.appComponent.musicListRepository();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        MusicRequests requests = shareComponent.appComponent.musicRequests();
        Objects.requireNonNull(requests, "Cannot return null from a non-@Nullable component method");
        SongListPagePresenter presenter = new SongListPagePresenter(repository, requests);
        Objects.requireNonNull(shareComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        basePresenter = presenter;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(View view) {
        // The type selector reports changes to a SonglistTypeCheckListener built with this popup.
        mRadioGroup.setOnCheckedChangeListener(new SonglistTypeCheckListener(this));
    }

    @BindView(R.id.group_songlist_type)
    public ConstraintLayout mGroupCheck;
    /**
     * Null means create mode. Otherwise confirm renames the list with this entity's id.
     */
    public SongListEntity songList;
    public void showSonglist(SongListEntity songList, boolean needChangeTypeView,boolean isVideoRequire){
        this.songList = songList;
        if(songList != null) {
            mEtName.setText(songList.getName());
        } else {
            mEtName.setText("");
        }
        if(needChangeTypeView){
            mGroupCheck.setVisibility(View.VISIBLE);
        } else {
            mGroupCheck.setVisibility(View.GONE);
        }
        // RadioGroup.check can fire the checked-change listener. isVideo is assigned after it, so
        // the isVideoRequire argument decides the final value either way.
        if(isVideoRequire){
            mRadioGroup.check(R.id.u0);
        } else {
            mRadioGroup.check(R.id.tz);
        }
        this.isVideo = isVideoRequire;
        showPopupWindow();
    }

    /**
     * ButterKnife routes clicks on the cancel view zi and the confirm view a18 here.
     */
    @OnClick({R.id.zi, R.id.a18})
    public void clickView(View view){
        switch (view.getId()){
            case R.id.zi:
                dismiss();
                break;
            case R.id.a18:
                // Create path. An empty name shows a toast and creates nothing.
                if(songList == null){
                    SongListPagePresenter presenter = basePresenter;
                    String name = mEtName.getText().toString();
                    boolean isVideo = this.isVideo;
                    if (TextUtils.isEmpty(name)) {
                        BaseView songListView = presenter.view;
                        songListView.showToast(songListView.getContext().getString(R.string.toast_songlist_empty));
                    } else {
                        // Typing one of these names toggles the "MUMA" preference
                        if (TextUtils.equals(name, presenter.view.getContext().getString(R.string.wefound_close))) {
                            SharedPrefsUtils.put(presenter.view.getContext(), "MUMA", Boolean.FALSE);
                        } else if (TextUtils.equals(name, presenter.view.getContext().getString(R.string.wefound_music))) {
                            SharedPrefsUtils.put(presenter.view.getContext(), "MUMA", Boolean.TRUE);
                        }
                        // The event is logged before the task runs, so it is recorded whether or
                        // not creation then succeeds.
                        AdManager.logFirebaseEvent("create_songlist", isVideo ? "video" : "music");
                        CreateSongListTask task = new CreateSongListTask(presenter, name, isVideo);
                        // The task is wrapped as an observable and runs through the schedulers transformer,
                        // bound to the view lifecycle.
                        Observable observable = Observable.create(task);
                        // Nothing runs until subscribe. The lifecycle binding ties the work to the
                        // presenter's view, and the result reaches SongListEntityObserver.
                        observable.compose(SchedulersTransformer.INSTANCE).compose(presenter.view.bindToLifecycle())
                                .subscribe(new SongListEntityObserver(presenter, presenter.view, true));
                    }
                } else {
                    // Rename path. The id comes from the entity passed to showSonglist, and the
                    // type selector plays no part.
                    SongListPagePresenter presenter = basePresenter;
                    Long songListId = songList.get_id();
                    String name = mEtName.getText().toString();
                    if (TextUtils.isEmpty(name)) {
                        BaseView songListView = presenter.view;
                        songListView.showToast(songListView.getContext().getString(R.string.toast_songlist_empty));
                    } else {
                        RenameSongListTask task = new RenameSongListTask(presenter, songListId, name);
                        Observable observable = Observable.create(task);
                        // The rename result goes to QueueClearObserver rather than the entity
                        // observer used for creation.
                        observable.compose(SchedulersTransformer.INSTANCE).compose(presenter.view.bindToLifecycle())
                                .subscribe(new QueueClearObserver(presenter, presenter.view, true));
                    }
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showSongList(SongListEntity songListEntity) {
        // The entity passed in is not used; receiving it only closes the popup.
        dismiss();
    }

}
