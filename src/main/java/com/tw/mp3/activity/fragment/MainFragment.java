/*
 * Builds the home discovery page: a banner, a recommended song-list grid, a horizontal hot-singer
 * row and a genre heading, all filled from data cached on BaseApp. initData asks BaseApp to load
 * any of its three caches that are missing and renders the ones already present. A BaseModel event
 * on the main thread later re-renders them through refreshFindData. Buttons open the singer,
 * song-list, chart, details and genre screens, and becoming visible loads or shows the native ad
 * view.
 */
package com.tw.mp3.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.safedk.android.utils.Logger;
import com.tw.mp3.activity.activity.GenresActivity;
import com.tw.mp3.activity.activity.LeaderBoardActivity;
import com.tw.mp3.activity.activity.MySonglistDetailsActivity;
import com.tw.mp3.activity.activity.SingerActivity;
import com.tw.mp3.activity.activity.SonglistActivity;
import com.core.gamecore.view.NativeView;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.FindEntity;
import com.tw.mp3.madapter.GeshouAdapter;
import com.tw.mp3.madapter.MySonglistAdapter;
import com.jalretra.youtube.entity.Singer;
import com.jalretra.youtube.entity.YoutubeHeader;

import app.base.BaseMvpFragment;
import app.base.mvp.BaseView;
import app.banner.holder.BannerViewHolder;
import app.cache.util.AppUtils;
import app.inject.component.ShareComponent;
import app.database.MusicListRepository;
import app.model.BaseModel;
import app.music.api.MusicRequests;
import app.presenter.GenericPresenter2;
import com.bumptech.glide.RequestBuilder;
import app.ui.fragment.click.BannerSetupTask;
import app.ui.fragment.click.MainPlaylistClickListener;
import app.ui.fragment.click.MainSingerItemClickListener;
import app.util.image.RequestOptionsBuilder;
import app.util2.StringUtils;
import analytics.AdManager;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tw.free.music.downloader.mp3.download.R;

public class MainFragment extends BaseMvpFragment<GenericPresenter2> implements BaseView {

    @BindView(R.id.a1q)
    public ConvenientBanner mBgabanner;
    @BindView(R.id.a1z)
    public RecyclerView mRecSinger;
    @BindView(R.id.a2d)
    public RecyclerView mRecSonglist;
    @BindView(R.id.a1u)
    public TextView mHotSinger;
    @BindView(R.id.a1y)
    public TextView mLiupai;

    @BindView(R.id.a35)
    public ConstraintLayout mSingerGroup;
    @BindView(R.id.a39)
    public ConstraintLayout mGenresGroup;
    @BindView(R.id.a1t)
    public ConstraintLayout mHotGroup;

    @BindView(R.id.t2)
    public NativeView mNativeView;

    /**
     * Both adapters are created in initView. initData and refreshFindData write to them, so they
     * need initView to have run first.
     */
    public GeshouAdapter singerAdapter;
    public MySonglistAdapter songlistAdapter;

    /**
     * Stores the given type under the "type" key of the arguments.
     */
    public static MainFragment newInstance(int type) {
        MainFragment fragment = new MainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getInt("pageType");
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.cg;
    }

    @Override
    public void initInjector() {
        // The presenter is built by hand from the app component's request client and repository,
        // with null checks that fail early and with a message.
        ShareComponent shareComponent = (ShareComponent) this.component;
        MusicRequests musicRequests = shareComponent.appComponent.musicRequests();
        Objects.requireNonNull(musicRequests, "Cannot return null from a non-@Nullable component method");
        MusicListRepository musicListRepository = shareComponent.appComponent.musicListRepository();
        Objects.requireNonNull(musicListRepository, "Cannot return null from a non-@Nullable component method");
        GenericPresenter2 genericPresenter = new GenericPresenter2(musicListRepository, musicRequests);
        Objects.requireNonNull(shareComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        presenter = genericPresenter;
        Objects.requireNonNull(shareComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void initData() {
        // Each missing cache triggers its BaseApp loader. Sections whose cache is still null here
        // are skipped for now and can be filled later by refreshFindData.
        if (BaseApp.getInstance().findEntity == null) BaseApp.getInstance().loadFindEntity();
        if (BaseApp.getInstance().browsePage == null) BaseApp.getInstance().loadBrowsePage();
        if (BaseApp.getInstance().browseResult == null) BaseApp.getInstance().requestBrowseData();
        if (BaseApp.getInstance().findEntity != null) {
            FindEntity findEntity = BaseApp.getInstance().findEntity;
            songlistAdapter.setList(findEntity.getRecommends());
            // Banner setup runs 33 ms later on the banner's message queue rather than immediately.
            mBgabanner.postDelayed(new BannerSetupTask(this, findEntity), 33L);
        }
        if (BaseApp.getInstance().browsePage != null) {
            showHotSingers();
        }
        if (BaseApp.getInstance().browseResult != null) {
            showLiupaiHeader();
        }
        // Unless the media type is 2, the singer, genre and hot groups are hidden, and GONE
        // removes them from the layout entirely.
        if (StringUtils.getMediaType() != 2) {
            mSingerGroup.setVisibility(View.GONE);
            mGenresGroup.setVisibility(View.GONE);
            mHotGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView(View rootView) {
        EventBus.getDefault().register(this);
        // Singers scroll horizontally in a single row, while song lists are laid out three per
        // grid row.
        mRecSinger.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        singerAdapter = new GeshouAdapter(R.layout.d4, null);
        mRecSinger.setAdapter(singerAdapter);

        mRecSonglist.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        songlistAdapter = new MySonglistAdapter(R.layout.d5, null);
        mRecSonglist.setAdapter(songlistAdapter);

        singerAdapter.setOnItemClickListener(new MainSingerItemClickListener(this));
        songlistAdapter.setOnItemClickListener(new MainPlaylistClickListener(this));
    }


    @OnClick({R.id.a2x, R.id.a33, R.id.a34, R.id.a3i,
            R.id.a3j, R.id.a3_})
    public void clickView(View view) {
        // Every case logs an analytics event named after its button, then starts its screen. The
        // singer and song-list screens get INTENT_KEY false, and the hot and newest entries open
        // the same details screen with INTENT_KEY 7 and 3.
        switch (view.getId()) {
            case R.id.a3i: // 更多歌手
                AdManager.logFirebaseEvent("功能点击", "更多歌手");
                startActivityFromFragment(this, new Intent(requireActivity(), SingerActivity.class)
                        .putExtra("INTENT_KEY", false));
                break;
            case R.id.a3j: // 更多歌单
                AdManager.logFirebaseEvent("功能点击", "更多歌单");
                startActivityFromFragment(this, new Intent(requireActivity(), SonglistActivity.class)
                        .putExtra("INTENT_KEY", false));
                break;
            case R.id.a2x: // 排行榜
                AdManager.logFirebaseEvent("功能点击", "排行榜");
                startActivityFromFragment(this, new Intent(requireActivity(), LeaderBoardActivity.class));
                break;
            case R.id.a34: // 热门歌曲
                AdManager.logFirebaseEvent("功能点击", "热门歌曲");
                startActivityFromFragment(this, new Intent(requireActivity(), MySonglistDetailsActivity.class).putExtra("INTENT_KEY", 7));
                break;
            case R.id.a3_: // 最新歌曲
                AdManager.logFirebaseEvent("功能点击", "最新歌曲");
                startActivityFromFragment(this, new Intent(requireActivity(), MySonglistDetailsActivity.class).putExtra("INTENT_KEY", 3));
                break;
            case R.id.a33: // 首页流派
                AdManager.logFirebaseEvent("功能点击", "首页流派");
                startActivityFromFragment(this, new Intent(requireActivity(), GenresActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Banner page holder. bindView caches the image view, and bindItem expects each banner item to
     * be a URL string, which it loads as a bitmap with the same drawable as both placeholder and
     * error image. bindItem relies on bindView having run first so that bannerImage is set.
     */
    public class ImageHolder extends BannerViewHolder {
        public ImageView bannerImage;

        public ImageHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(View view) {
            bannerImage = view.findViewById(R.id.m7);
        }

        @Override
        public void bindItem(Object data) {
            String url = (String) data;
            RequestBuilder request = AppUtils.getImageRequestForContext(BaseApp.getInstance()).asBitmap();
            request.load(url);
            ((RequestOptionsBuilder) request).placeholder(R.drawable.er).error(R.drawable.er).into(bannerImage);
        }
    }

    // 热门歌手
    public final void showHotSingers() {
        // Every header in the map is visited, and each one overwrites the title and rows, so the
        // group visited last in the map's iteration order is what stays shown. A null map leaves
        // the row as it was.
        Map<YoutubeHeader, List<Singer>> singerMap = BaseApp.getInstance().browsePage.groupedSingers;
        if (singerMap == null) return;
        for (YoutubeHeader header : singerMap.keySet()) {
            mHotSinger.setText(header.title);
            List<Singer> singerList = singerMap.get(header);
            singerAdapter.setList(singerList);
        }
    }

    // 流派标题
    public final void showLiupaiHeader() {
        // The same last-one-wins loop sets the genre heading; only the header titles are used, not
        // the lists.
        for (YoutubeHeader header : BaseApp.getInstance().browseResult.groupedSongLists.keySet()) {
            mLiupai.setText(header.title);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFindData(BaseModel event) {
        // Updates run only while the fragment is attached to its activity; otherwise the event is
        // dropped. Any BaseModel event re-renders all three sections.
        if (isAdded()) {
            if (BaseApp.getInstance().findEntity != null) {
                FindEntity findEntity = BaseApp.getInstance().findEntity;
                songlistAdapter.setList(findEntity.getRecommends());
                mBgabanner.postDelayed(new BannerSetupTask(this, findEntity), 33L);
            }
            if (BaseApp.getInstance().browsePage != null) {
                showHotSingers();
            }
            if (BaseApp.getInstance().browseResult != null) {
                showLiupaiHeader();
            }
        }
    }


    @Override
    public void onDestroy() {
        // Unregistering pairs with the register call in initView, so no refresh reaches the
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible acts. For an auto-loading, attached ad view, an ad that is not
        // yet ready is requested and marked as awaited, while a ready one is rendered at once. The
        // null check covers calls made before the views are bound.
        if (isVisibleToUser) {
            // 展示广告视图
            if (mNativeView !=null && mNativeView.autoLoad && mNativeView.attached) {
                if (!AdManager.isAdReady(mNativeView.placement)) {
                    mNativeView.waitingForLoad = true;
                    mNativeView.loadAd();
                    Log.e("jsdk", "===========refreshNative");
                    // 显示占位视图
                    if (mNativeView.adHolder == null &&
                            mNativeView.adView.getVisibility() == View.GONE) {
                        // While no ad is held and the ad view is GONE, the view is made INVISIBLE
                        // so that it keeps its layout space, and the placeholder is shown
                        // meanwhile.
                        mNativeView.adView.setVisibility(View.INVISIBLE);
                        mNativeView.placeholderView.setVisibility(View.VISIBLE);
                    }
                } else {
                    mNativeView.renderAd();
                    Log.e("jsdk", "===========hairefreshNativee");
                }

            }
        }
    }

    /**
     * Logs a debug line, then skips a null intent instead of starting it.
     */
    public static void startActivityFromFragment(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
