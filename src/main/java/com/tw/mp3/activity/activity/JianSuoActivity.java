package com.tw.mp3.activity.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalretra.youtube.entity.Singer;
import com.tw.mp3.activity.fragment.MusicVideoFragment;
import com.tw.mp3.activity.popupdialog.MusicDealPopup;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.SingerDetailsEntity;
import com.tw.mp3.bean.greendao.HistoryEntity;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.madapter.CategoryAdapter;
import com.tw.mp3.madapter.HotAdapter;
import com.tw.mp3.madapter.MusicListAdapter;
import com.tw.mp3.madapter.StringAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.base.BaseMvpFragment;
import app.database.MusicListRepository;
import app.inject.component.PlaybackComponent;
import app.music.api.MusicRequests;
import app.presenter.HistoryClearer;
import app.presenter.HistoryListTask;
import app.presenter.HistoryPresenter;
import app.presenter.HistoryRecordSaver;
import app.presenter.ListResultObserver;
import app.presenter.SearchResultObserver2;
import app.presenter.SongInfoLoadObserver;
import app.presenter.SongListObserver3;
import app.presenter.YoutubeSearchPresenter;
import app.ui.listener.JianSuoPageChangeListener;
import app.ui.listener.MusicDealClickListener;
import app.ui.listener.NoopPageChangeListener;
import app.ui.listener.SearchEditorActionListener;
import app.ui.listener.SearchFocusListener;
import app.ui.listener.SearchHistoryClickListener;
import app.ui.listener.SearchItemClickListener;
import app.ui.listener.SearchItemClickListener2;
import app.ui.listener.SearchSuggestClickListener;
import app.ui.listener.SearchTextWatcher;
import app.ui.listener.TagSelectListener;
import app.ui.listener3.TabPagerAdapter;
import app.util.ResponseTransformer;
import app.util.SchedulersTransformer;
import app.util.SharedPrefsUtils;
import app.util2.StringUtils;
import app.view.LibraryView;
import app.youtube.model.AccountResponse;
import app.youtube.model.AlbumItem;
import app.youtube.model.ArtistSearchResponse;
import app.youtube.model.BrowseSection;
import app.youtube.model.HistoryResponse;
import app.youtube.model.MusicPageInfo;
import app.youtube.model.VideoItem;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.RequestBody;

import tw.free.music.downloader.mp3.download.R;

/**
 * Search. Before a search it shows the search history (tags), the popular searches and the
 * genres; while typing, the catalog's suggestions. A search is saved to the history and then, in
 * the YouTube music mode (media type 2), shows the catalog's result shelves (songs, albums,
 * artists, playlists) in tabs ("all" plus one tab per shelf); in the other mode, the server's
 * matching songs in one list.
 */
public class JianSuoActivity extends BaseActivity<YoutubeSearchPresenter> implements LibraryView {
    /** Most tabs after the "all" tab. */
    public static final int MAX_SHELF_TABS = 5;

    public ConstraintLayout rootView;
    public ImageView mIvClearInput;
    public ConstraintLayout mPagerGroup;
    public RecyclerView mRecview;
    public ViewPager mPager;
    public SlidingTabLayout mTablayout;
    public EditText mEtView;
    public TagFlowLayout mHisFlow;
    public RecyclerView mHotView;
    public RecyclerView mGenresView;
    public RecyclerView mSuggestView;
    public View mViewStatus;

    public HotAdapter hotAdapter;
    public StringAdapter suggestAdapter;
    public CategoryAdapter categoryAdapter;
    public MusicListAdapter musicListAdapter;
    public MusicDealPopup musicDealPopup;
    public HistoryPresenter historyPresenter;
    public List<HistoryEntity> historyList = new ArrayList<>();

    public MusicVideoFragment allFragment, firstFragment, secondFragment, thirdFragment, fourthFragment, fifthFragment;
    public List<BaseMvpFragment> pageFragments = new ArrayList<>();
    public TabPagerAdapter pagerAdapter;
    /** The text last searched. */
    public String searchKey;

    @Override
    public int getLayoutId() {
        return R.layout.activity_jiansuo;
    }

    @Override
    public void injectDependencies() {
        PlaybackComponent playbackComponent = (PlaybackComponent) component;
        MusicListRepository repository = playbackComponent.appComponent.musicListRepository();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        MusicRequests requests = playbackComponent.appComponent.musicRequests();
        Objects.requireNonNull(requests, "Cannot return null from a non-@Nullable component method");
        typedPresenter = new YoutubeSearchPresenter(repository, requests);
        historyPresenter = new HistoryPresenter(repository, requests);
    }

    @Override
    public void initView() {
        mHotView.setLayoutManager(new LinearLayoutManager(this));
        hotAdapter = new HotAdapter(R.layout.item_hot_search, null);
        mHotView.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new SearchSuggestClickListener(this));

        mSuggestView.setLayoutManager(new LinearLayoutManager(this));
        suggestAdapter = new StringAdapter(R.layout.item_search_string, null);
        mSuggestView.setAdapter(suggestAdapter);
        suggestAdapter.setOnItemClickListener(new SearchHistoryClickListener(this));

        mGenresView.setLayoutManager(new GridLayoutManager(this, 3));
        categoryAdapter = new CategoryAdapter(R.layout.item_category, null);
        mGenresView.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new SearchItemClickListener2(this));

        mRecview.setLayoutManager(new LinearLayoutManager(this));
        musicListAdapter = new MusicListAdapter(R.layout.dg, null, this);
        mRecview.setAdapter(musicListAdapter);
        musicListAdapter.setOnItemClickListener(new SearchItemClickListener(this));
        musicListAdapter.setOnItemChildClickListener(new MusicDealClickListener(this));

        mHisFlow.setOnTagClickListener(new TagSelectListener(this));

        mEtView.addTextChangedListener(new SearchTextWatcher(this));
        mEtView.setOnEditorActionListener(new SearchEditorActionListener(this));
        mEtView.setOnFocusChangeListener(new SearchFocusListener(this));

        // The pages keep the same fragments from search to search; a search only sets their data.
        allFragment = MusicVideoFragment.newInstance(0);
        firstFragment = MusicVideoFragment.newInstance(0);
        secondFragment = MusicVideoFragment.newInstance(0);
        thirdFragment = MusicVideoFragment.newInstance(0);
        fourthFragment = MusicVideoFragment.newInstance(0);
        fifthFragment = MusicVideoFragment.newInstance(0);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), pageFragments);
        mPager.setAdapter(pagerAdapter);
        mPager.setOffscreenPageLimit(1);
        mPager.addOnPageChangeListener(new JianSuoPageChangeListener(this));
        mTablayout.setOnTabSelectListener(new NoopPageChangeListener(this));
    }

    @Override
    public void initData() {
        YoutubeSearchPresenter presenter = typedPresenter;
        MusicListRepository model = presenter.model;

        Observable.create(new HistoryListTask(presenter))
                .compose(SchedulersTransformer.INSTANCE)
                .compose(bindToLifecycle())
                .subscribe(new ListResultObserver(presenter, this, false));

        model.api.getKeywords(StringUtils.getMediaType(), model.helper.buildLangParams())
                .compose(ResponseTransformer.INSTANCE)
                .compose(SchedulersTransformer.INSTANCE)
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<List<String>>(this) {
                    @Override
                    public void onNext(List<String> keywords) {
                        super.onNext(keywords);
                        showFolders(keywords);
                    }
                });

        model.api.getGenreList(StringUtils.getMediaType(), 1, 30, model.helper.buildLangPageParams(1, 30))
                .compose(ResponseTransformer.INSTANCE)
                .map(lists -> (List) new ArrayList<>((List) lists))
                .compose(SchedulersTransformer.INSTANCE)
                .compose(bindToLifecycle())
                .subscribe(new SearchResultObserver2(presenter, this, false));
    }

    public void clickView(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.md) {
            mEtView.setText("");
            mSuggestView.setVisibility(View.GONE);
            mRecview.setVisibility(View.GONE);
            mPagerGroup.setVisibility(View.GONE);
        } else if (id == R.id.nw) {
            doSearch();
        } else if (id == R.id.zt) {
            Observable.create(new HistoryClearer(historyPresenter))
                    .compose(SchedulersTransformer.INSTANCE)
                    .compose(bindToLifecycle())
                    .subscribe(new HistoryObserver());
        } else if (id == R.id.ui) {
            hideKeyboard();
        }
    }

    /**
     * Searches the text in the box. Empty text does nothing.
     */
    public void doSearch() {
        String key = mEtView.getText() == null ? "" : mEtView.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            return;
        }
        searchKey = key;
        hideKeyboard();
        mSuggestView.setVisibility(View.GONE);

        Observable.create(new HistoryRecordSaver(historyPresenter, key))
                .compose(SchedulersTransformer.INSTANCE)
                .compose(bindToLifecycle())
                .subscribe(new HistoryObserver());

        YoutubeSearchPresenter presenter = typedPresenter;
        if (StringUtils.getMediaType() == 2) {
            mRecview.setVisibility(View.GONE);
            presenter.repository.api.postQueue(searchHeaders(),
                            "https://music.jalretra.com/youtubei/v1/search?alt=json&prettyPrint=false&key="
                                    + SharedPrefsUtils.getString(BaseApp.getInstance(), "YOUTUBE_MUSIC_KEY", "YOUR_API_KEY"),
                            searchBody(key))
                    .compose(SchedulersTransformer.INSTANCE)
                    .compose(bindToLifecycle())
                    .subscribe(new SongInfoLoadObserver(presenter, this, true));
        } else {
            mPagerGroup.setVisibility(View.GONE);
            presenter.model.searchMusic(key)
                    .compose(ResponseTransformer.INSTANCE)
                    .compose(SchedulersTransformer.INSTANCE)
                    .compose(bindToLifecycle())
                    .subscribe(new SongListObserver3(presenter, this, true));
        }
    }

    public final HashMap<String, String> searchHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Origin", "https://music.jalretra.com");
        headers.put("Referer", "music.jalretra.com");
        headers.put("Content-Type", "application/json");
        return headers;
    }

    /**
     * The same request body as YoutubeSearchPresenter's searches, with only the query.
     */
    public final RequestBody searchBody(String query) {
        JsonObject body = new JsonObject();
        body.addProperty("query", query);
        JsonObject client = new JsonObject();
        client.addProperty("hl", BaseApp.getInstance().language + "-" + BaseApp.getInstance().getCountry().toUpperCase());
        client.addProperty("gl", BaseApp.getInstance().getCountry());
        client.addProperty("clientName", "WEB_REMIX");
        client.addProperty("clientVersion", SharedPrefsUtils.getString(BaseApp.getInstance(), "YOUTUBE_MUSIC_VERSION", "1.20220309.01.00"));
        client.addProperty("experimentsToken", "");
        client.add("experimentIds", new JsonArray());
        JsonObject context = new JsonObject();
        context.add("client", client);
        JsonObject user = new JsonObject();
        user.addProperty("lockedSafetyMode", Boolean.FALSE);
        context.add("user", user);
        body.add("context", context);
        return RequestBody.create(null, body.toString());
    }

    public final void hideKeyboard() {
        mEtView.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEtView.getWindowToken(), 0);
        }
    }

    /**
     * Shows the history list that a save or a clear emits.
     */
    public class HistoryObserver extends BaseObserver<List<HistoryEntity>> {
        public HistoryObserver() {
            super(JianSuoActivity.this);
        }

        @Override
        public void onNext(List<HistoryEntity> history) {
            super.onNext(history);
            showHistory(history);
        }
    }

    //************************************************************************//
    //                          LibraryView
    //************************************************************************//

    @Override
    public void showHistory(List<HistoryEntity> history) {
        historyList = history == null ? new ArrayList<>() : new ArrayList<>(history);
        mHisFlow.setAdapter(new TagAdapter<HistoryEntity>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, HistoryEntity entity) {
                View tag = LayoutInflater.from(JianSuoActivity.this).inflate(R.layout.item_search_string, parent, false);
                ((TextView) tag.findViewById(R.id.a10)).setText(entity.getData());
                return tag;
            }
        });
    }

    /**
     * The shelves of a YouTube search: all of them in the "all" tab, and each (up to
     * MAX_SHELF_TABS) in a tab of its own.
     */
    @Override
    public void showLocalFolder(MusicPageInfo page) {
        List<SingerDetailsEntity> shelves = new ArrayList<>();
        List<BrowseSection> sections = page.sections == null ? new ArrayList<>() : page.sections;
        for (BrowseSection section : sections) {
            List<Object> songs = new ArrayList<>();
            for (Object element : section.items) {
                if (element instanceof Singer) {
                    songs.add(element); // an artist row, as the artists tab shows it
                    continue;
                }
                if (element instanceof AlbumItem) {
                    songs.add(songList((AlbumItem) element));
                    continue;
                }
                if (!(element instanceof VideoItem)) {
                    continue;
                }
                VideoItem item = (VideoItem) element;
                MusicEntity entity = new MusicEntity();
                entity.setId(item.id);
                entity.setTitle(item.title);
                entity.setAuthor(item.author);
                entity.setAuthorId(item.authorId);
                entity.setAuthorType(item.authorType);
                entity.setIs_mv(item.isMv);
                entity.setTime(item.time);
                entity.setPic(item.pic);
                songs.add(entity);
            }
            if (songs.isEmpty()) {
                continue;
            }
            // A header without a page type is a song shelf, which is how its tab loads more of it.
            if (section.header != null && TextUtils.isEmpty(section.header.pageType)) {
                section.header.pageType = "MUSIC_VIDEO_TYPE_ATV";
            }
            SingerDetailsEntity<Object> shelf = new SingerDetailsEntity<>();
            shelf.setYoutubeHeader(section.header);
            shelf.setData(songs);
            shelves.add(shelf);
        }

        allFragment.setHeader(null, searchKey);
        allFragment.singers = shelves;
        pageFragments.clear();
        pageFragments.add(allFragment);
        MusicVideoFragment[] shelfFragments = {firstFragment, secondFragment, thirdFragment, fourthFragment, fifthFragment};
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.search_all));
        for (int i = 0; i < shelves.size() && i < MAX_SHELF_TABS; i++) {
            shelfFragments[i].setHeader(shelves.get(i).getYoutubeHeader(), null);
            pageFragments.add(shelfFragments[i]);
            String title = shelves.get(i).getYoutubeHeader() == null ? null : shelves.get(i).getYoutubeHeader().title;
            titles.add(title == null ? "" : title);
        }
        pagerAdapter.notifyDataSetChanged();
        mTablayout.setViewPager(mPager, titles.toArray(new String[0]));
        mPagerGroup.setVisibility(View.VISIBLE);
        mPager.setCurrentItem(0);
        allFragment.loadData();
    }

    /**
     * A playlist or album row as the playlists tab (MusicVideoFragment.showLoadState) takes it.
     */
    public static SongListEntity songList(AlbumItem album) {
        SongListEntity entity = new SongListEntity();
        entity.setId(album.id);
        entity.setName(album.title);
        entity.setArtist(album.subtitle);
        entity.setArtistid(album.artistId);
        entity.setArtistType(album.artistPageType);
        entity.setResFrom("FROM_YOUTUBE");
        entity.setPic(album.pic);
        return entity;
    }

    /**
     * The server's songs for a search (the non-YouTube mode).
     */
    @Override
    public void showLocalMusics(List<MusicEntity> musics) {
        musicListAdapter.setList(musics == null ? new ArrayList<>() : musics);
        mRecview.setVisibility(View.VISIBLE);
    }

    /**
     * The genres.
     */
    @Override
    public void showCreatedLists(List<SongListEntity> lists) {
        categoryAdapter.setList(lists);
    }

    /**
     * The catalog's suggestions for the text being typed; shown only while there is text.
     */
    @Override
    public void showSearchHistory(List<String> suggestions) {
        suggestAdapter.setList(suggestions == null ? new ArrayList<>() : suggestions);
        boolean show = suggestions != null && !suggestions.isEmpty() && mEtView.getText() != null
                && mEtView.getText().length() > 0 && mEtView.hasFocus();
        mSuggestView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTracks(HistoryResponse tracks) {
    }

    @Override
    public void showArtists(ArtistSearchResponse artists) {
    }

    /**
     * The popular searches.
     */
    @Override
    public void showFolders(List<String> folders) {
        hotAdapter.setList(folders);
    }

    @Override
    public void showLoadState(AccountResponse response) {
    }
}
