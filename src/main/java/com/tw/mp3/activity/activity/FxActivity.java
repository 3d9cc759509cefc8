package com.tw.mp3.activity.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.madapter.PicShareAdapter;

import java.util.ArrayList;
import java.util.Objects;

import app.database.MusicListRepository;
import app.inject.component.PlaybackComponent;
import app.music.api.MusicRequests;
import app.presenter.ShareUploader;
import app.ui.listener.FxImagePickerListener;
import app.ui.listener.FxPreviewClickListener;
import app.ui.listener.FxSendClickListener;
import app.view.CompleteView;

import tw.free.music.downloader.mp3.download.R;

/**
 * Writes a post for the moments feed: text, up to nine pictures and optionally a song (picked in
 * FxSonglistActivity) or the song list / song it was opened with. INTENT_KEY gives what is shared:
 * 0 nothing, 1 the song list in INTENT_KEY2, 2 the song in INTENT_KEY2.
 */
public class FxActivity extends BaseActivity<ShareUploader> implements CompleteView, View.OnClickListener {
    public static final int REQUEST_PICK_SONG = 1;
    public static final int MAX_PICTURES = 9;

    public EditText mEtView;
    public RecyclerView mPicView;
    public ImageView mSongCover;
    public TextView mSongTitle, mSongAuthor;

    public PicShareAdapter picAdapter;
    /** The pictures; an entry without a file name is the add slot at the end. */
    public ArrayList<LocalMedia> mediaList = new ArrayList<>();
    /** 0: text only, 1: a song list, 2: a song. */
    public int sourceType;
    public MusicEntity music;
    public SongListEntity songList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fx;
    }

    @Override
    public void injectDependencies() {
        PlaybackComponent playbackComponent = (PlaybackComponent) component;
        MusicListRepository repository = playbackComponent.appComponent.musicListRepository();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        MusicRequests requests = playbackComponent.appComponent.musicRequests();
        Objects.requireNonNull(requests, "Cannot return null from a non-@Nullable component method");
        // A null from the component fails here, before any presenter exists.
        typedPresenter = new ShareUploader(repository, requests);
    }

    @Override
    public void initView() {
        mEtView = findViewById(R.id.fx_content);
        mPicView = findViewById(R.id.fx_pictures);
        mSongCover = findViewById(R.id.fx_song_cover);
        mSongTitle = findViewById(R.id.fx_song_title);
        mSongAuthor = findViewById(R.id.fx_song_author);
        findViewById(R.id.fx_song).setOnClickListener(this);

        if (topBar != null) {
            topBar.setMidTitleText(getString(R.string.fx_title));
            topBar.setRightText(getString(R.string.send));
            topBar.setBarRightClickListener(new FxSendClickListener(this));
        }

        sourceType = getIntent().getIntExtra("INTENT_KEY", 0);
        if (sourceType == 2) {
            music = getIntent().getParcelableExtra("INTENT_KEY2");
        } else if (sourceType == 1) {
            songList = getIntent().getParcelableExtra("INTENT_KEY2");
        }
        // A type whose extra is missing falls back to text only, so showSource never reads a null
        // music or songList.
        if ((sourceType == 2 && music == null) || (sourceType == 1 && songList == null)) {
            sourceType = 0;
        }
        showSource();

        // The empty entry is the add slot; it goes in before the adapter is built, so the grid
        // opens with only the add button.
        mediaList.add(new LocalMedia());
        // Three per row, so nine pictures fill three rows.
        mPicView.setLayoutManager(new GridLayoutManager(this, 3));
        picAdapter = new PicShareAdapter(R.layout.item_pic_share, mediaList);
        mPicView.setAdapter(picAdapter);
        picAdapter.setOnItemChildClickListener(new FxImagePickerListener(this));
        picAdapter.setOnItemClickListener(new FxPreviewClickListener(this));
    }

    /**
     * Shows the shared song or song list, if any.
     */
    public final void showSource() {
        String title = null, author = null, pic = null;
        if (sourceType == 2) {
            title = music.getTitle();
            author = music.getAuthor();
            pic = music.getPic();
        } else if (sourceType == 1) {
            title = songList.getName();
            author = songList.getArtist();
            pic = songList.getPic();
        }
        // Null title means nothing to show: type 0, or an entity with no title. The song views
        // keep what they had.
        if (title == null) {
            return;
        }
        mSongTitle.setText(title);
        mSongAuthor.setText(author);
        // Without a picture URL the cover is left as it was, so a newly picked song with no
        // picture keeps the earlier cover.
        if (!TextUtils.isEmpty(pic)) {
            Glide.with(this).load(pic).placeholder(R.drawable.er).error(R.drawable.er).into(mSongCover);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fx_song) {
            startActivityForResult(new Intent(this, FxSonglistActivity.class), REQUEST_PICK_SONG);
        }
    }

    /**
     * FxSonglistActivity answers RESULT_FIRST_USER with the picked song under INTENT_KEY.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, including RESULT_OK and RESULT_CANCELED, leaves the shared source
        // unchanged.
        if (requestCode == REQUEST_PICK_SONG && resultCode == Activity.RESULT_FIRST_USER && data != null) {
            MusicEntity picked = data.getParcelableExtra("INTENT_KEY");
            if (picked != null) {
                music = picked;
                // A picked song replaces a song list, so type 2 and the shown source always agree
                // afterwards.
                songList = null;
                sourceType = 2;
                showSource();
            }
        }
    }

    /**
     * The post was published.
     */
    @Override
    public void onComplete() {
        finish();
    }
}
