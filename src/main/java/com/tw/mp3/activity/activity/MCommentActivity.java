/*
 * Shows comments for a single item, which is a song or video (types 1–2), a song list (3, 5, 7,
 * 8), a friend post (4), or a post fetched by share id (6). initView reads the type and the item
 * from the intent and wires the list and the refresh layout. initData fills the header and starts
 * loading. Results then come back through the CommentView methods, which update the list, the
 * counters and the post block. When the like state of a post changes, dataChanged makes
 * onBackPressed return the updated post to the caller with result code 1.
 */
package com.tw.mp3.activity.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.safedk.android.utils.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tw.mp3.activity.popupdialog.FriendModifyPopup;
import com.tw.mp3.activity.popupdialog.SendCommentPopup;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.DataUserEntity;
import com.tw.mp3.bean.FriendEntity;
import com.tw.mp3.bean.PingLunEntity;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.madapter.ImageAdapter;
import com.tw.mp3.madapter.PingjiaListAdapter;

import app.cache.util.AppUtils;
import app.database.MusicListRepository;
import app.database.api.ApiService;
import app.inject.component.PlaybackComponent;
import app.model.CommentDeletedEvent;
import app.presenter.CommentPresenter;
import app.presenter.FriendResultObserver;
import app.presenter.StringResultObserver;
import app.ui.listener.CommentLoadMoreListener;
import app.ui.listener.CommentPopupRunnable;
import app.ui.listener.MCommentChildClickListener;
import app.ui.listener.MCommentFriendActionListener;
import app.ui.listener.MCommentImageClickListener;
import app.ui.listener.MCommentRefreshListener;
import app.util.ResponseTransformer;
import app.util.SchedulersTransformer;
import app.util.SharedPrefsUtils;
import app.view.CommentView;
import app.music.api.MusicRequests;
import app.util2.StringUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.SimpleItemAnimator;


import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import tw.free.music.downloader.mp3.download.R;
import io.reactivex.rxjava3.core.Observable;

public class MCommentActivity extends BaseActivity<CommentPresenter> implements CommentView {


    @BindView(R.id.mIv_type_icon)
    public ImageView mIvTypeIcon;
    @BindView(R.id.mTv_type_name)
    public TextView mTvTypeName;
    @BindView(R.id.mTv_type_singer)
    public TextView mTvTypeSinger;
    @BindView(R.id.mTypeMusicSonglist)
    public ConstraintLayout mTypeMusicSonglist;
    @BindView(R.id.a07)
    public TextView mTvHot;
    @BindView(R.id.a0e)
    public TextView mTvLast;

    @BindView(R.id.mIvIcon)
    public ImageView mIvIcon;
    @BindView(R.id.mTvUserName)
    public TextView mTvUserName;
    @BindView(R.id.mTvTime)
    public TextView mTvTime;
    @BindView(R.id.mTvType)
    public TextView mTvType;
    @BindView(R.id.mTvContent)
    public TextView mTvContent;
    @BindView(R.id.mRvImage)
    public RecyclerView mRvImage;
    @BindView(R.id.mMusicSonglistIcon)
    public ImageView mMusicSonglistIcon;
    @BindView(R.id.mTvMusicSonglistName)
    public TextView mTvMusicSonglistName;
    @BindView(R.id.mTvSingerName)
    public TextView mTvSingerName;
    @BindView(R.id.mInputgroup)
    public ConstraintLayout mInputgroup;
    @BindView(R.id.mSonglistGroup)
    public ConstraintLayout mSonglistGroup;
    @BindView(R.id.p6)
    public ImageView mIvLike;
    @BindView(R.id.mTvLikeNum)
    public TextView mTvLikeNum;
    @BindView(R.id.mTvPinglunNum)
    public TextView mTvPinglunNum;
    @BindView(R.id.mTypeDynamice)
    public ConstraintLayout mTypeDynamice;
    @BindView(R.id.mSmartRefresh)
    public SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.mRecView)
    public RecyclerView mRecView;

    public int pageNum;
    /**
     * Read from the intent with a default of 1. initData rewrites 6 to 4, so every later check
     * treats a shared post as an ordinary post.
     */
    public int sourceType;
    /**
     * Id whose comments are loaded: taken from the parcelled entity, or for type 6 the raw string
     * extra.
     */
    public String targetId;
    /**
     * Used only for non-post types; a post keeps its comment count on friend instead.
     */
    public int commentCount; // 歌曲/视频/歌单评论数
    /**
     * Switched by the hot/latest tabs; each switch clears the list and refreshes.
     */
    public boolean sortByLatest; // 是否为最新排序
    /**
     * Only one of music, songList and friend is filled, chosen by sourceType. Post-only code such
     * as clickView's like, menu and author branches dereferences friend.
     */
    public MusicEntity music;
    public SongListEntity songList;
    public FriendEntity friend;

    /**
     * Created once in initData. showComment clears its text field, so it needs initData to have
     * run first.
     */
    public SendCommentPopup sendCommentPopup;
    public PingjiaListAdapter commentAdapter;
    public ImageAdapter imageAdapter;
    public FriendModifyPopup modifyPopup;
    /**
     * Set by a like toggle and cleared after a delete, so the caller receives an updated post but
     * never a deleted one.
     */
    public boolean dataChanged;

    @Override
    public int getLayoutId() {
        return R.layout.a6;
    }

    @Override
    public void initView() {
        // initData switches on this same value, so initView must run first. An unknown type leaves
        // targetId null and shows no header.
        sourceType = getIntent().getIntExtra("INTENT_KEY", 1);
        switch (sourceType) {
            case 1:
            case 2:
                mTypeMusicSonglist.setVisibility(View.VISIBLE);
                // The entity extra must be present, because a null value fails at getId.
                music = getIntent().getParcelableExtra("INTENT_KEY2");
                targetId = music.getId();
                topBar.setMidTitleText(getString(R.string.comment));
                break;
            case 3:
            case 5:
            case 7:
            case 8:
                mTypeMusicSonglist.setVisibility(View.VISIBLE);
                songList = getIntent().getParcelableExtra("INTENT_KEY2");
                targetId = songList.getId();
                topBar.setMidTitleText(getString(R.string.comment));
                break;
            case 4:
            // Neither type 4 nor type 6 sets the top bar title here.
            mTypeDynamice.setVisibility(View.VISIBLE);
                friend = getIntent().getParcelableExtra("INTENT_KEY2");
                targetId = friend.getId();
                break;
            case 6:
                // Type 6 passes a plain share id string instead of a parcelled entity.
                targetId = getIntent().getStringExtra("INTENT_KEY2");
                break;
        }
        mRecView.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new PingjiaListAdapter(R.layout.d2, null);
        mRecView.setAdapter(commentAdapter);
        ((SimpleItemAnimator) mRecView.getItemAnimator()).setSupportsChangeAnimations(false);


        // Both listeners receive this activity so they can read its type, id and sort order.
        mSmartRefresh.setOnLoadMoreListener(new CommentLoadMoreListener(this));
        mSmartRefresh.setOnRefreshListener(new MCommentRefreshListener(this));

        commentAdapter.setOnItemChildClickListener(new MCommentChildClickListener(this));
    }

    @Override
    public void injectDependencies() {
        // Builds the CommentPresenter from the app component's repository and request objects.
        // Each requireNonNull fails at once if the component returns null. The two application()
        // checks only validate; their value is not kept.
        PlaybackComponent playbackComponent = (PlaybackComponent) this.component;
        MusicListRepository model = playbackComponent.appComponent.musicListRepository();
        Objects.requireNonNull(model, "Cannot return null from a non-@Nullable component method");
        MusicRequests impl = playbackComponent.appComponent.musicRequests();
        Objects.requireNonNull(impl, "Cannot return null from a non-@Nullable component method");
        CommentPresenter commentPresenter = new CommentPresenter(model, impl);
        Objects.requireNonNull(playbackComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        this.typedPresenter=commentPresenter;
        Objects.requireNonNull(playbackComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");

    }


    @Override
    public void initData() {
        // Each branch fills the header and then starts loading. autoRefresh shows the refresh
        // state and fires the refresh listener set up in initView.
        switch (sourceType) {
            case 1:
            case 2:
                AppUtils.getImageRequestForFragment(this)
                        .load(music.getPic())
                        .placeholder(R.drawable.er)
                        .error(R.drawable.er)
                        .into(mIvTypeIcon);
                mTvTypeName.setText(music.getTitle());

                mTvTypeSinger.setText(music.getAuthor());
                // Types 1–3 and 5/7/8 also call loadComments with the type and id; type 4 does
                // not.
                typedPresenter.loadComments(sourceType, targetId);
                mSmartRefresh.autoRefresh();
            break;
            case 3:
            case 5:
            case 7:
            case 8:
                AppUtils.getImageRequestForFragment(this)
                        .load(songList.getPic())
                        .placeholder(R.drawable.er)
                        .error(R.drawable.er)
                        .into(mIvTypeIcon);
                mTvTypeName.setText(songList.getName());
                // An empty artist hides the singer line instead of showing blank text.
                if (TextUtils.isEmpty(songList.getArtist())) {
                    mTvTypeSinger.setVisibility(View.GONE);
                } else
                    mTvTypeSinger.setText(songList.getArtist());
                typedPresenter.loadComments(sourceType, targetId);
                mSmartRefresh.autoRefresh();
            break;
            case 4:
            // Type 4 already has friend from the intent, so the post block can be bound right
            // away.
            bindFriendInfo();
            mSmartRefresh.autoRefresh();
            break;
            case 6:
                //通过分享id加载动态，之后按动态处理
                sourceType = 4;
                // Without a signed-in user no request is sent, and the screen stays without a post
                // or comments.
                if (BaseApp.getInstance().user != null) {
                    MusicListRepository repository = typedPresenter.model;
                    String id = BaseApp.getInstance().user.getId();
                    ApiService apiService = repository.api;
                    int time = StringUtils.getMediaType();
                    // The request body carries resource type, app version, language and user id.
                    // It is then passed with the share id and the remaining arguments, as they
                    // stand, to StringUtils.hashedJson.
                    JsonObject object = StringUtils.emptyJsonFor(repository.helper);
                    object.addProperty("resourcetype", Integer.valueOf(BaseApp.getInstance().getAppConfig().getMedia_type()));
                    object.addProperty("version", Integer.valueOf(AppUtils.getVersionCode(BaseApp.getInstance())));
                    object.addProperty("lang", BaseApp.getInstance().language);
                    object.addProperty("userid", id);
                    Observable observable = apiService.getDynamicInfo(time, id, targetId, StringUtils.hashedJson(object, "shareid", targetId, 18, "appid"));
                    // Switches schedulers, unwraps the response and ties the subscription to the
                    // view's lifecycle. The result goes to FriendResultObserver with the presenter
                    // and the view.
                    observable.compose(SchedulersTransformer.INSTANCE).compose(ResponseTransformer.INSTANCE)
                            .compose(((CommentView) typedPresenter.view).bindToLifecycle())
                            .subscribe(new FriendResultObserver(typedPresenter, typedPresenter.view, true));
                }
            break;
        }
        // The popup is built only once and reused across calls, with CommentCallback as its send
        // listener.
        if (sendCommentPopup == null) {
            sendCommentPopup = new SendCommentPopup(this);
            sendCommentPopup.listener = new CommentCallback(this);
        }

        // Posting to mInputgroup defers the runnable until the view has been laid out.
        mInputgroup.post(new CommentPopupRunnable(this));
    }

    @OnClick({
            R.id.a07, R.id.a0e,
            R.id.p6, R.id.mm,
            R.id.ms
    })
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.ms:
                // friend must be non-null here; without a signed-in user every author counts as
                // another. The author opens their own home page. Other authors are opened only when
                // jump_home is 1, and any other value does nothing.
                if(BaseApp.getInstance().user != null && TextUtils.equals(friend.getAuthorid(),BaseApp.getInstance().user.getId())){
                    safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(MCommentActivity.this, new Intent(this, HomePageActivity.class));
                }
                else if(friend.getJump_home()==1){
                    DataUserEntity dataUserEntity=new DataUserEntity();
                    dataUserEntity.setId(friend.getAuthorid());
                    dataUserEntity.setSex(friend.getSex());
                    dataUserEntity.setName(friend.getName());
                    dataUserEntity.setSignature(friend.getSignature());
                    dataUserEntity.setLogo(friend.getLogo());
                    safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(MCommentActivity.this, new Intent(this, OtherHomeActivity.class).putExtra("INTENT_KEY",dataUserEntity));
                }
                break;
            case R.id.mm:
                // Login is read from the USER_LOGIN shared preference. A guest is sent to
                // LoginActivity with INTENT_KEY 1.
                if (SharedPrefsUtils.getBoolean(this, "USER_LOGIN", false)) {
                    if (modifyPopup == null) {
                        modifyPopup = new FriendModifyPopup(this);
                        modifyPopup.callback = new MCommentFriendActionListener(this);
                    }
                    // Passes true only when the signed-in user wrote the post; without a user it
                    // passes false.
                    modifyPopup.showDeleteOrReport(BaseApp.getInstance().user != null && TextUtils.equals(friend.getAuthorid(),BaseApp.getInstance().user.getId()));
                } else {
                    safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(MCommentActivity.this, new Intent(this, LoginActivity.class).putExtra("INTENT_KEY", 1));
                }
                break;
            case R.id.p6:
                //点赞
                dataChanged = true;
                // Optimistic toggle: the local flag and count change first. For example, like 10
                // with liked 0 becomes liked 1 and like 11, and a second tap goes back to 10.
                int likeNum = friend.getLike();
                if (friend.getLiked() == 1) {
                    friend.setLiked(0);
                    likeNum--;
                } else {
                    friend.setLiked(1);
                    likeNum++;
                }
                friend.setLike(likeNum);
                int liked = friend.getLiked();
                // The server is told only when a user is signed in, but the UI still shows the
                // toggled state either way.
                if (BaseApp.getInstance().user != null) {
                    // Sends the new liked value, 0 or 1, for targetId.
                    Observable observable = typedPresenter.model.sendAction(BaseApp.getInstance().user.getId(), targetId, liked);
                    observable.compose(SchedulersTransformer.INSTANCE).compose(ResponseTransformer.INSTANCE)
                            .compose(((CommentView) typedPresenter.view).bindToLifecycle())
                            .subscribe(new StringResultObserver(typedPresenter, typedPresenter.view, false));
                }
                refreshStats();
                break;
            case R.id.a07://热评
                // The active tab gets the white_70 colour and the other gets white_50.
                mTvHot.setTextColor(ContextCompat.getColor(this, R.color.white_70));
                mTvLast.setTextColor(ContextCompat.getColor(this, R.color.white_50));
                sortByLatest = false;
                commentAdapter.setList(null);
                // Load more is turned back on because showComments turns it off after a short
                // page.
                mSmartRefresh.setEnableLoadMore(true);
                mSmartRefresh.autoRefresh();
                break;
            case R.id.a0e://最新
                mTvHot.setTextColor(ContextCompat.getColor(this, R.color.white_50));
                mTvLast.setTextColor(ContextCompat.getColor(this, R.color.white_70));
                sortByLatest = true;
                commentAdapter.setList(null);
                mSmartRefresh.setEnableLoadMore(true);
                mSmartRefresh.autoRefresh();
                break;
        }
    }


    /**
     * Needs a non-null friend. It fills the avatar, the text, the counters and the like icon, then
     * the image grid and the linked media block.
     */
    public final void bindFriendInfo() {
        AppUtils.getImageRequestForFragment(this)
                .load(friend.getLogo())
                .placeholder(R.drawable.em)
                .error(R.drawable.em)
                .into(mIvIcon);
        mTvUserName.setText(friend.getName());
        mTvTime.setText(friend.getTime());
        mTvContent.setText(friend.getContent());
        mTvPinglunNum.setText(AppUtils.formatCount(friend.getComment()));
        mTvLikeNum.setText(AppUtils.formatCount(friend.getLike()));
        mIvLike.setImageResource(friend.getLiked() == 0 ? R.drawable.i_ : R.drawable.i9);
        if (TextUtils.isEmpty(friend.getPics())) {
            mRvImage.setVisibility(View.GONE);
        } else {
            mRvImage.setLayoutManager(new GridLayoutManager(this, 3));
            // pics is comma-separated; for example, "a,b,c" gives three cells in the three-column
            // grid.
            String[] items = friend.getPics().split(",");
            imageAdapter = new ImageAdapter(R.layout.d8, new ArrayList<>(Arrays.asList(items)));
            mRvImage.setAdapter(imageAdapter);
            // The same paths, wrapped as LocalMedia, go to the image click listener in grid order.
            List<LocalMedia> selectList = new ArrayList<>();
            for (String item : items) {
                LocalMedia l = new LocalMedia();
                l.setPath(item);
                selectList.add(l);
            }
            imageAdapter.setOnItemClickListener(new MCommentImageClickListener(this, selectList));
        }
        // Type "1" to "4" each read a different nested data object, which must be non-null for
        // that type. Any other type hides the media block.
        if (TextUtils.equals(friend.getType(), "1")) {//音乐
            mSonglistGroup.setVisibility(View.VISIBLE);
            mTvType.setText(R.string.type_music);
            mTvType.setBackgroundResource(R.drawable.o5);
            mTvMusicSonglistName.setText(friend.getMus_data().getTitle());
            mTvSingerName.setText(friend.getMus_data().getAuthor());
            AppUtils.getImageRequestForFragment(this)
                    .load(friend.getMus_data().getPic())
                    .placeholder(R.drawable.en)
                    .error(R.drawable.en)
                    .into(mMusicSonglistIcon);
        } else if (TextUtils.equals(friend.getType(), "2")) {//视频
            mSonglistGroup.setVisibility(View.VISIBLE);
            mTvType.setText(R.string.type_video);
            mTvType.setBackgroundResource(R.drawable.o9);
            mTvMusicSonglistName.setText(friend.getMv_data().getTitle());
            mTvSingerName.setText(friend.getMv_data().getAuthor());
            AppUtils.getImageRequestForFragment(this)
                    .load(friend.getMv_data().getPic())
                    .placeholder(R.drawable.et)
                    .error(R.drawable.et)
                    .into(mMusicSonglistIcon);
        } else if (TextUtils.equals(friend.getType(), "3")) {//云单音乐
            mSonglistGroup.setVisibility(View.VISIBLE);
            mTvType.setText(R.string.type_songlist_music);
            mTvType.setBackgroundResource(R.drawable.o5);
            mTvMusicSonglistName.setText(friend.getSys_data().getName());
            // An empty artist hides the singer line, and a non-empty one shows it again.
            if (TextUtils.isEmpty(friend.getSys_data().getArtist())) {
                mTvSingerName.setVisibility(View.GONE);
            } else {
                mTvSingerName.setVisibility(View.VISIBLE);
                mTvSingerName.setText(friend.getSys_data().getArtist());
            }
            AppUtils.getImageRequestForFragment(this)
                    .load(friend.getSys_data().getPic())
                    .placeholder(R.drawable.er)
                    .error(R.drawable.er)
                    .into(mMusicSonglistIcon);
        } else if (TextUtils.equals(friend.getType(), "4")) {//云单视频
            mSonglistGroup.setVisibility(View.VISIBLE);
            mTvType.setText(R.string.type_songlist_video);
            mTvType.setBackgroundResource(R.drawable.o9);
            mTvMusicSonglistName.setText(friend.getCreate_data().getName());
            if (TextUtils.isEmpty(friend.getCreate_data().getArtist())) {
                mTvSingerName.setVisibility(View.GONE);
            } else {
                mTvSingerName.setVisibility(View.VISIBLE);
                mTvSingerName.setText(friend.getCreate_data().getArtist());
            }
            AppUtils.getImageRequestForFragment(this)
                    .load(friend.getCreate_data().getPic())
                    .placeholder(R.drawable.er)
                    .error(R.drawable.er)
                    .into(mMusicSonglistIcon);
        } else {
            mSonglistGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Result code 1 carries the updated post, but only after a change.
        if (dataChanged) {
            setResult(1, new Intent().putExtra("INTENT_KEY", friend));
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // When a hardware keyboard becomes available, an open comment popup is closed.
        if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO && sendCommentPopup != null && sendCommentPopup.isShowing()) {
            sendCommentPopup.dismiss();
        }
    }

    @Override
    public void showComment(PingLunEntity pingLunEntity) {
        // A new comment is put at the top of the list, and the input field is cleared.
        commentAdapter.addData(0, pingLunEntity);
        sendCommentPopup.mEtName.setText("");
        // For posts the count lives on friend and is shown by refreshStats. For other items
        // commentCount moves from, say, 12 to 13 and the title is rebuilt.
        if (sourceType == 4 || sourceType == 6) {
            friend.setComment(friend.getComment() + 1);
            refreshStats();
        } else {
            commentCount++;
            topBar.setMidTitleText(getString(R.string.comment_size, commentCount));
        }
    }

    public final void refreshStats() {
        // A liked value of 0 shows the i_ drawable; any other value shows i9.
        mTvPinglunNum.setText(AppUtils.formatCount(friend.getComment()));
        mTvLikeNum.setText(AppUtils.formatCount(friend.getLike()));
        mIvLike.setImageResource(friend.getLiked() == 0 ? R.drawable.i_ : R.drawable.i9);
    }

    @Override
    public void showFriend(FriendEntity friendData) {
        // Fills in the post for a shared id: stores it, reveals the post block, binds it and
        // starts the comment refresh.
        friend = friendData;
        mTypeDynamice.setVisibility(View.VISIBLE);
        bindFriendInfo();
        mSmartRefresh.autoRefresh();
    }

    @Override
    public void completeRefresh() {
        // Runs after a delete: it shows a toast, posts CommentDeletedEvent and clears dataChanged
        // so onBackPressed returns no result, then closes the screen.
        showToast(getString(R.string.delete_success));
        EventBus.getDefault().post(new CommentDeletedEvent());
        dataChanged = false;
        onBackPressed();
    }

    @Override
    public void showComments(List<PingLunEntity> commentList) {
        // A Loading state means a load-more. An empty page ends paging with no more data, and
        // otherwise the page is appended.
        if (mSmartRefresh.getState() == RefreshState.Loading) {
            if (commentList == null || commentList.size() == 0) {
                mSmartRefresh.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefresh.finishLoadMore(true);
                commentAdapter.addData(commentList);
            }
        } else {
            // Any other state replaces the whole list, and an active refresh is finished first.
            if (mSmartRefresh.getState() == RefreshState.Refreshing) {
                mSmartRefresh.finishRefresh(true);
            }
            commentAdapter.setList(commentList);
        }
        // Pages hold 30 rows: 12 rows turn load more off, while exactly 30 keep it on and the next
        // page may come back empty.
        if (commentList == null || commentList.size() < 30) {
            mSmartRefresh.setEnableLoadMore(false);
        }
    }

    @Override
    public void showCommentError() {
        showToast(getString(R.string.report_success));
    }

    @Override
    public void showCommentCount(int count) {
        // Stores the count so showComment can increase it from this value later.
        commentCount = count;
        topBar.setMidTitleText(getString(R.string.comment_size, count));
    }

    /**
     * Logs the call, then starts the activity only for a non-null intent; a null intent is
     * ignored.
     */
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * SendCommentPopup's listener: the send button posts the typed comment for this activity.
     */
    public static class CommentCallback implements SendCommentPopup.CommentListener {
        public final MCommentActivity activity;

        public CommentCallback(MCommentActivity activity) {
            this.activity = activity;
        }
    }
}
