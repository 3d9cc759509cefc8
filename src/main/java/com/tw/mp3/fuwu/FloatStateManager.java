package com.tw.mp3.fuwu;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.WindowMetrics;
import android.view.inspector.WindowInspector;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.tw.mp3.activity.activity.FloatVideoFullPlayActivity;
import com.tw.mp3.activity.customView.ScreenLockView;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.madapter.MusicListAdapter;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import app.playback.control.DeleteClickListener;
import app.playback.control.ShareClickListener;
import app.playback.control.BackClickListener;
import app.playback.control.NextClickListener;
import app.playback.control.PlayerUiListener;
import app.playback.control.ItemClickListener;
import app.playback.control.PlayClickListener;
import app.playback.control.CloseClickListener;
import app.playback.control.TitleClickListener;
import app.playback.control.MoreClickListener;
import app.playback.control.FloatPlayerListener;
import app.playback.control.FullScreenListener;

import app.cache.util.AppUtils;
import app.util.ActivityStack;
import app.playback.control.MenuClickListener;
import app.playback.control.RootClickListener;

import java.util.List;

import tw.free.music.downloader.mp3.download.R;

public class FloatStateManager implements LifecycleObserver {
    private static final int STATE_FULL_MP3_PAUSE = 2;
    private static final int STATE_FULL_MP3_PLAY = 0;
    private static final int STATE_MINI_MODE = 1;
    @SuppressLint("StaticFieldLeak")
    public static FloatStateManager instance;
    public Context appContext;
    public final ScreenLockView floatView;
    public final WindowManager.LayoutParams floatLayoutParams;
    public final WindowManager windowManager;
    public final int screenWidth;
    public final int screenHeight;
    public YouTubePlayer player;

    public int collapsedWidth;
    public int collapsedHeight;
    public boolean isFullScreen;
    public boolean isMiniMode;
    public final int bottomY;
    public final LayoutParams bottomBarLayoutParams;
    public ImageView backButton;
    public ImageView deleteButton;
    public ConstraintLayout rootLayout;
    public Group miniGroup;
    public Group fullScreenGroup;
    public Group landscapeGroup;
    public YouTubePlayerView playerView;
    public View barView;
    public final View dragHintView;
    public MusicListAdapter adapter;
    public RecyclerView songList;
    public ImageView coverImage;
    public TextView titleText;
    public TextView artistText;
    public TextView timeText;
    public LinearLayout playLayout;
    public LinearLayout nextLayout;
    public LinearLayout menuLayout;
    public ImageView prevButton;
    public ImageView playPauseButton;
    public ImageView favoriteButton;
    public ImageView nextButton;
    public ImageView moreButton;
    public ImageView closeButton;
    public TextView durationText;
    public TextView progressText;
    public boolean isLandscape;
    public int statusBarHeight;
    public int savedX;
    public int savedY;
    public int displayState = 0;
    public int stateCounter;
    public int selectedIndex;
    public boolean playing;
    public View.OnClickListener deleteClickListener = new MoreClickListener(this);
    public View.OnClickListener playClickListener = new ShareClickListener(this);
    public View.OnClickListener shareClickListener = new TitleClickListener(this);

    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        public float downRawX;
        public float downRawY;
        public boolean dragging;
        public boolean inBottomBar;
        public float lastRawX;
        public float lastRawY;
        public int startParamX;
        public int startParamY;

        @Override // android.view.View.OnTouchListener
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (playerView.isFullScreen()) {
                return false;
            }
            if (isFullScreen) {
                return false;
            }
            if (isLandscape) {
                return false;
            }
            int action = motionEvent.getAction();
            if (action == 0) {
                this.lastRawX = motionEvent.getRawX();
                this.lastRawY = motionEvent.getRawY();
                this.downRawX = motionEvent.getRawX();
                this.downRawY = motionEvent.getRawY();
                this.startParamX = floatLayoutParams.x;
                this.startParamY = floatLayoutParams.y;
                this.inBottomBar = false;
            } else if (action != 1) {
                if (action == 2) {
                    int rawX = (int) motionEvent.getRawX();
                    int rawY = (int) motionEvent.getRawY();
                    float f = rawX;
                    float f2 = f - this.lastRawX;
                    float f3 = rawY;
                    float f4 = f3 - this.lastRawY;
                    if (Math.abs(f - this.downRawX) >= 50.0f || Math.abs(f3 - this.downRawY) >= 50.0f) {
                        floatLayoutParams.x = (int) (floatLayoutParams.x + f2);
                        FloatStateManager floatStateManager = FloatStateManager.this;
                        floatStateManager.floatLayoutParams.y = (int) (floatStateManager.floatLayoutParams.y + f4);
                        if (!this.dragging) {
                            this.dragging = true;
                            try {
                                if (FloatStateManager.this.dragHintView.getParent() == null) {
                                    FloatStateManager floatStateManager2 = FloatStateManager.this;
                                    floatStateManager2.windowManager.addView(floatStateManager2.dragHintView, FloatStateManager.this.bottomBarLayoutParams);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                        int height = 0;
                        int width = 0;
                        if (Build.VERSION.SDK_INT >= 30) {
                            WindowMetrics currentWindowMetrics = FloatStateManager.this.windowManager.getCurrentWindowMetrics();
                            height = currentWindowMetrics.getBounds().height();
                            width = currentWindowMetrics.getBounds().width();
                        } else {
                            Point point = new Point();
                            FloatStateManager.this.windowManager.getDefaultDisplay().getRealSize(point);
                            height = point.y;
                            width = point.x;
                        }
                        FloatStateManager floatStateManager3 = FloatStateManager.this;
                        LayoutParams layoutParams = floatStateManager3.floatLayoutParams;
                        if (layoutParams.x < 0) {
                            layoutParams.x = 0;
                        }
                        if (layoutParams.x + floatStateManager3.floatView.getWidth() > width) {
                            FloatStateManager floatStateManager4 = FloatStateManager.this;
                            floatStateManager4.floatLayoutParams.x = width - floatStateManager4.floatView.getWidth();
                        }
                        FloatStateManager floatStateManager5 = FloatStateManager.this;
                        LayoutParams layoutParams2 = floatStateManager5.floatLayoutParams;
                        if (layoutParams2.y < 0) {
                            layoutParams2.y = 0;
                        }
                        if (floatStateManager5.floatLayoutParams.y + floatStateManager5.floatView.getHeight() > height) {
                            FloatStateManager floatStateManager6 = FloatStateManager.this;
                            floatStateManager6.floatLayoutParams.y = height - floatStateManager6.floatView.getHeight();
                        }
                        int i = FloatStateManager.this.floatLayoutParams.y + FloatStateManager.this.floatView.getHeight();
                        if (FloatStateManager.this.dragHintView.getHeight() + i >= height) {
                            FloatStateManager.this.barView.setVisibility(0);
                            this.inBottomBar = true;
                        } else {
                            this.inBottomBar = false;
                            FloatStateManager.this.barView.setVisibility(4);
                        }
                        WindowManager windowManager = FloatStateManager.this.windowManager;
                        FloatStateManager floatStateManager7 = FloatStateManager.this;
                        windowManager.updateViewLayout(floatStateManager7.floatView, floatStateManager7.floatLayoutParams);
                        this.lastRawX = (int) motionEvent.getRawX();
                        this.lastRawY = (int) motionEvent.getRawY();
                    }
                }
            } else {
                this.dragging = false;
                if (FloatStateManager.this.dragHintView.getParent() != null) {
                    FloatStateManager floatStateManager8 = FloatStateManager.this;
                    floatStateManager8.windowManager.removeView(floatStateManager8.dragHintView);
                }
                if (this.inBottomBar) {
                    FloatStateManager.this.barView.setVisibility(4);
                    FloatStateManager floatStateManager9 = FloatStateManager.this;
                    floatStateManager9.floatLayoutParams.x = this.startParamX;
                    floatStateManager9.floatLayoutParams.y = this.startParamY;
                    FloatStateManager.this.removeFloatView();
                } else {
                    LayoutParams layoutParams3 = FloatStateManager.this.floatLayoutParams;
                    layoutParams3.x = (int) ((motionEvent.getRawX() - this.lastRawX) + layoutParams3.x);
                    LayoutParams layoutParams4 = FloatStateManager.this.floatLayoutParams;
                    layoutParams4.y = (int) ((motionEvent.getRawY() - this.lastRawY) + layoutParams4.y);
                    FloatStateManager.this.savedX = floatLayoutParams.x;
                    FloatStateManager.this.savedY = floatLayoutParams.y;
                    FloatStateManager.this.windowManager.updateViewLayout(FloatStateManager.this.floatView, FloatStateManager.this.floatLayoutParams);
                }
                if (Math.abs(motionEvent.getRawX() - this.downRawX) >= 50.0f || Math.abs(motionEvent.getRawY() - this.downRawY) >= 50.0f) {
                    return true;
                }
            }
            return false;
        }
    };
    public final BroadcastReceiver systemDialogReceiver = new BroadcastReceiver() {
        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                FloatStateManager.this.isLandscape = false;
                FloatStateManager.this.handleBack();
                FloatStateManager.this.handleBack();
                FloatStateManager.this.handleBack();
            }
        }
    };

    public final void launchFullPlayActivity(boolean intentValue) {
        Intent intent = new Intent(this.appContext, FloatVideoFullPlayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("INTENT_KEY", intentValue);
        PendingIntent activity = PendingIntent.getActivity(this.appContext, 0, intent, 134217728);
        try {
            activity.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    public static FloatStateManager getInstance(Context context) {
        if (instance == null) {
            instance = new FloatStateManager(context);
        }
        return instance;
    }

    public final void restoreMiniMode() {
        if (!this.isMiniMode) {
            return;
        }
        this.isMiniMode = false;

        floatView.setCanScroll(false);
        fullScreenGroup.setVisibility(View.VISIBLE);
        miniGroup.setVisibility(View.GONE);



            ConstraintLayout.LayoutParams lp =
                    (ConstraintLayout.LayoutParams) playerView.getLayoutParams();
            lp.topMargin = 0;
            lp.width = 0;
            playerView.setLayoutParams(lp);

        floatLayoutParams.screenBrightness = 1.0f;
        windowManager.updateViewLayout(floatView, floatLayoutParams);
    }

    public FloatStateManager(Context context) {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.appContext = BaseApp.getInstance().getApplicationContext();


        this.collapsedWidth = context.getResources().getDimensionPixelOffset(R.dimen.dp_100);
        this.collapsedHeight = context.getResources().getDimensionPixelOffset(R.dimen.dp_56);
        this.windowManager = (WindowManager) this.appContext.getSystemService("window");
        if (Build.VERSION.SDK_INT >= 30) {
            WindowMetrics currentWindowMetrics = this.windowManager.getCurrentWindowMetrics();
            this.screenWidth = currentWindowMetrics.getBounds().width();
            this.screenHeight = currentWindowMetrics.getBounds().height();
            android.graphics.Insets insetsIgnoringVisibility = currentWindowMetrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());

            this.bottomY = currentWindowMetrics.getBounds().height() - insetsIgnoringVisibility.bottom;
            int i = insetsIgnoringVisibility.top;
            this.statusBarHeight = i;
            this.savedY = i;
            Log.e("jfy", currentWindowMetrics.getBounds().height() + "=======" + insetsIgnoringVisibility.top+ "==" + insetsIgnoringVisibility.bottom+ "==" + insetsIgnoringVisibility.left+ "==" + insetsIgnoringVisibility.right );
        } else {
            Point point = new Point();
            this.windowManager.getDefaultDisplay().getRealSize(point);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            this.screenWidth = point.x;
            this.screenHeight = point.y;
            int statusBarHeight = AppUtils.getStatusBarHeight(this.appContext);
            this.statusBarHeight = statusBarHeight;
            this.savedY = statusBarHeight;
            this.bottomY = this.statusBarHeight + displayMetrics.heightPixels;
            Log.e("jfy", bottomY + "=======" + screenHeight + "==" + savedY + "==" );

        }
        this.floatLayoutParams = new LayoutParams();
        this.bottomBarLayoutParams = new LayoutParams();
        if (Build.VERSION.SDK_INT >= 26) {
            this.floatLayoutParams.type = LayoutParams.TYPE_APPLICATION_OVERLAY;
            this.bottomBarLayoutParams.type = LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            this.floatLayoutParams.type = LayoutParams.TYPE_PHONE;
            this.bottomBarLayoutParams.type = LayoutParams.TYPE_PHONE;
        }
        this.floatLayoutParams.softInputMode = LayoutParams.SOFT_INPUT_MASK_STATE;
        this.floatLayoutParams.gravity = Gravity.START | Gravity.TOP;
        this.bottomBarLayoutParams.gravity = Gravity.START | Gravity.TOP;
        this.floatLayoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCH_MODAL | LayoutParams.FLAG_KEEP_SCREEN_ON | LayoutParams.FLAG_LAYOUT_IN_SCREEN | LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        this.bottomBarLayoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCH_MODAL | LayoutParams.FLAG_LAYOUT_IN_SCREEN | LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        LayoutParams params = floatLayoutParams;
        params.width = collapsedWidth;
        params.height = LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.RGBA_8888;
        params.y = statusBarHeight;// 初始y坐标

        // 底部栏布局参数
        bottomBarLayoutParams.width = LayoutParams.MATCH_PARENT;
        bottomBarLayoutParams.height = appContext.getResources().getDimensionPixelSize(R.dimen.dp_60);
        bottomBarLayoutParams.format = PixelFormat.RGBA_8888;
        bottomBarLayoutParams.y = screenHeight - bottomBarLayoutParams.height;

        LayoutInflater layoutInflater = (LayoutInflater) this.appContext.getSystemService("layout_inflater");
        this.floatView = (ScreenLockView) layoutInflater.inflate(R.layout.hz, (ViewGroup) null);
        this.dragHintView = layoutInflater.inflate(R.layout.i0, (ViewGroup) null);
        this.fullScreenGroup = (Group) this.floatView.findViewById(R.id.kh);
        this.miniGroup = (Group) this.floatView.findViewById(R.id.kj);
        this.landscapeGroup = (Group) this.floatView.findViewById(R.id.kf);
        this.playerView = (YouTubePlayerView) this.floatView.findViewById(R.id.a4e);
        this.barView = this.floatView.findViewById(R.id.a30);
        AppUtils.showViewWithHeight(this.appContext, this.floatView.findViewById(R.id.view_bar_status));
        this.backButton = (ImageView) this.floatView.findViewById(R.id.iv_back);
        this.deleteButton = (ImageView) this.floatView.findViewById(R.id.iv_delete);
        this.menuLayout = (LinearLayout) this.floatView.findViewById(R.id.p2);
        this.favoriteButton = (ImageView) this.floatView.findViewById(R.id.mf);
        this.playLayout = (LinearLayout) this.floatView.findViewById(R.id.p7);
        this.nextLayout = (LinearLayout) this.floatView.findViewById(R.id.pd);
        this.songList = (RecyclerView) this.floatView.findViewById(R.id.uv);
        this.rootLayout = (ConstraintLayout) this.floatView.findViewById(R.id.cl_app);
        this.moreButton = (ImageView) this.floatView.findViewById(R.id.nq);
        this.closeButton = (ImageView) this.floatView.findViewById(R.id.nm);
        this.prevButton = (ImageView) this.floatView.findViewById(R.id.ne);
        this.playPauseButton = (ImageView) this.floatView.findViewById(R.id.nn);
        this.nextButton = (ImageView) this.floatView.findViewById(R.id.no);
        this.titleText = (TextView) this.floatView.findViewById(R.id.a1x);
        this.artistText = (TextView) this.floatView.findViewById(R.id.a1y);
        this.timeText = (TextView) this.floatView.findViewById(R.id.a1w);
        this.progressText = (TextView) this.floatView.findViewById(R.id.z9);
        this.coverImage = (ImageView) this.floatView.findViewById(R.id.ms);
        this.durationText = (TextView) this.floatView.findViewById(R.id.z8);


        this.songList.setLayoutManager(new LinearLayoutManager(this.appContext));
        MusicListAdapter musicListAdapter = new MusicListAdapter(R.layout.dn, null, 7);
        this.adapter = musicListAdapter;
        this.songList.setAdapter(musicListAdapter);
        YouTubePlayerView youTubePlayerView = this.playerView;
        youTubePlayerView.addYouTubePlayerListener(new FloatPlayerListener(this));


        this.playerView.addFullScreenListener(new FullScreenListener(this));

        this.rootLayout.setOnClickListener(new RootClickListener(this));
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.deleteButton.setOnClickListener(new DeleteClickListener(this));
        this.adapter.setOnItemClickListener(new ItemClickListener(this));
        this.playLayout.setOnClickListener(new PlayClickListener(this));
        this.nextLayout.setOnClickListener(new NextClickListener(this));
        this.menuLayout.setOnClickListener(new MenuClickListener(this));
        this.closeButton.setOnClickListener(new CloseClickListener(this));
        this.floatView.setScrollListener(new ScreenLockView.ScrollListener() {
            @Override
            public final void onScrollFinished() {
                FloatStateManager.this.restoreMiniMode();
            }
        });
    }

    public void handleBack() {
        if (playerView.isFullScreen()) {
            playerView.exitFullScreen();
            return;
        }
        if (isMiniMode) {
            restoreMiniMode();
        } else if (isFullScreen) {
            exitFullScreen();
        }
    }

    public boolean isShowing() {
        return (this.floatView == null || this.floatView.getParent() == null) ? false : true;
    }

    /**
     * Opens the floating window (when it is not open yet) with the given videos and plays the one
     * at index; the system-dialog receiver is registered here and unregistered by removeFloatView.
     */
    public void playVideos(List<MusicEntity> videos, int index) {
        this.adapter.setList(videos);
        if (this.floatView.getParent() == null) {
            this.appContext.registerReceiver(this.systemDialogReceiver, new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
            this.windowManager.addView(this.floatView, this.floatLayoutParams);
        }
        playVideo(index);
    }

    /**
     * Shows the video at index of the list and hands its id to the player; before the player is
     * ready, FloatPlayerListener.onReady loads it.
     */
    public void playVideo(int index) {
        this.selectedIndex = index;
        this.stateCounter = index;
        MusicEntity video = this.adapter.getItem(index);
        this.titleText.setText(video.getTitle());
        this.artistText.setText(video.getAuthor());
        if (this.player != null) {
            this.player.loadVideo(video.getId(), 0f);
        }
    }



    public void onResume() {
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onAppForeground() {
        Log.e("jfyad", "===前台onStart");
    }
    public void removeFloatView() {
        if (this.floatView != null && this.floatView.getParent() != null) {
            if (player!=null) {
                player.pause();
            }
            this.appContext.unregisterReceiver(this.systemDialogReceiver);
            if (Build.VERSION.SDK_INT >= 29) {
                if (WindowInspector.getGlobalWindowViews().contains(this.floatView)) {
                    this.windowManager.removeView(this.floatView);
                }
            } else {
                this.windowManager.removeView(this.floatView);
            }
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onAppBackground() {
        Log.e("jfyad", "===onAppBackground");
    }
    public final void showFullScreen() {


        if (isLandscape) {
            landscapeGroup.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) playerView.getLayoutParams();
            lp.width = 0;
            lp.height = LayoutParams.WRAP_CONTENT;
            lp.endToEnd = 0;
            playerView.setLayoutParams(lp);
        }
        launchFullPlayActivity(false);
        floatLayoutParams.width = screenWidth;
        floatLayoutParams.height = screenHeight;
        floatLayoutParams.x = 0;
        floatLayoutParams.y = 0;
        windowManager.updateViewLayout(floatView, floatLayoutParams);
        fullScreenGroup.setVisibility(View.VISIBLE);
        isFullScreen = true;
    }

    public final void exitFullScreen() {

        if (isFullScreen) {
            Log.e("jfyv", "===exitDetailPlay=1=" + isLandscape);
            ActivityStack manager = ActivityStack.getInstance();
            Log.e("jfy", manager.activities.size() + "==finish==1=");
            if (manager.activities != null) {
                Log.e("jfy", manager.activities.size() + "==finish==2=");
                for (int i = 0; i < manager.activities.size(); i++) {
                    Log.e("jfy", manager.activities.get(i).getClass() + "==finish===" + FloatVideoFullPlayActivity.class);
                    if (!manager.activities.get(i).isDestroyed()) {
                        if (manager.activities.get(i).getClass().equals(FloatVideoFullPlayActivity.class)) {
                            Log.e("jfy", manager.activities.get(i).getClass() + "==finish==f===" + FloatVideoFullPlayActivity.class);
                            manager.activities.get(i).finish();
                            manager.remove(manager.activities.get(i));
                            break;
                        }
                    }
                }
            }



            isFullScreen = false;
            fullScreenGroup.setVisibility(View.GONE);
            if (floatView.getParent() != null) {
                if (isLandscape) {
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) playerView.getLayoutParams();
                    lp.width = collapsedWidth;
                    lp.height = 0;
                    lp.endToEnd = -1;
                    playerView.setLayoutParams(lp);
                    landscapeGroup.setVisibility(View.VISIBLE);
                    floatLayoutParams.width = LayoutParams.MATCH_PARENT;
                    floatLayoutParams.height = collapsedHeight;
                    floatLayoutParams.x = 0;
                    floatLayoutParams.y = bottomY - floatLayoutParams.height;
                } else {
                    landscapeGroup.setVisibility(View.GONE);
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) playerView.getLayoutParams();
                    lp.width = 0;
                    lp.height = LayoutParams.WRAP_CONTENT;
                    lp.endToEnd = 0;
                    playerView.setLayoutParams(lp);
                    floatLayoutParams.width = collapsedWidth;
                    floatLayoutParams.height = LayoutParams.WRAP_CONTENT;
                    floatLayoutParams.x = savedX;
                    floatLayoutParams.y = savedY;
                }
                windowManager.updateViewLayout(floatView, floatLayoutParams);
            }
        }
    }

    public void updateState(boolean result) {
        int i = this.displayState;
        if (i == STATE_MINI_MODE) {
            if (!result) {
                this.stateCounter++;
            }
        } else if (i != STATE_FULL_MP3_PLAY) {
            if (i == STATE_FULL_MP3_PAUSE) {
                this.stateCounter = (int) (Math.random() * this.adapter.getData().size());
            }
        } else {
            this.stateCounter++;
        }
        playVideo(this.stateCounter % this.adapter.getData().size());
    }
}
