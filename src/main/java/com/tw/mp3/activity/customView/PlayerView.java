/*
 * Shows a compact now-playing bar. The constructor inflates its layout, binds the title, author,
 * cover, play, next and seek bar views, and routes clicks through onClick. setPlayResoues feeds it
 * a track: a null track hides the bar, and any other track has its cover loaded either from the
 * track's picture URL or from a cover loader that reads the audio URL, with a palette listener
 * attached to each request. Play/pause and next go to the music service reached through the click
 * listener, which must be a PlayerViewCallback, and tapping the bar's container opens
 * MPlayActivity. The overridden setVisibility keeps the bar hidden whenever no track is set.
 */
package com.tw.mp3.activity.customView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.safedk.android.utils.Logger;
import com.tw.mp3.activity.activity.MPlayActivity;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.MusicEntity;

import app.ui.listener2.PlayerImageListener;
import app.ui.listener2.PlayerCoverListener;
import app.base.PlayerViewCallback;
import app.util.cover.AudioCoverLoader;
import app.util.image.RequestOptionsBuilder;
import app.cache.util.AppUtils;

import tw.free.music.downloader.mp3.download.R;

public class PlayerView extends FrameLayout implements View.OnClickListener {

    /**
     * Constructor context, kept for the image requests and for starting MPlayActivity from the
     * bar.
     */
    public Context context;
    public ConstraintLayout container;
    //图片封面
    public ImageView coverView;
    //缩略图
    public ImageView thumbView;
    //标题、作者
    public TextView titleView, authorView;
    public ImageView playButton, nextButton;
    public MusicEntity music;
    public LineSeekbar seekBar;
    /**
     * Set through setClickListener. onClick casts it to PlayerViewCallback to reach the music
     * service, so any other implementation throws ClassCastException on a play or next tap.
     */
    public ClickListener clickListener;

    public PlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating with this view as root attaches the layout as the bar's children, which is why
        // the findViewById lookups below can search it.
        LayoutInflater.from(context).inflate(R.layout.ct, this);
        container = findViewById(R.id.pb);
        coverView = findViewById(R.id.ms);
        thumbView = findViewById(R.id.a2w);
        titleView = findViewById(R.id.a0y);
        authorView = findViewById(R.id.a1m);
        playButton = findViewById(R.id.nk);
        nextButton = findViewById(R.id.ne);
        seekBar = findViewById(R.id.d3);
        container.setOnClickListener(this);
        coverView.setOnClickListener(this);
        playButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View view) {
        // Branches on the clicked view's id. A null listener makes play and next taps do nothing,
        // and a RemoteException from the service is only printed, leaving the bar's state as it
        // was.
        if (view.getId() == R.id.nk) {
            if (clickListener != null) {
                PlayerViewCallback callback = (PlayerViewCallback) clickListener;
                try {
                    callback.host.musicService.playOrPause();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        } else if (view.getId() == R.id.ne) {
            if (clickListener != null) {
                PlayerViewCallback callback = (PlayerViewCallback) clickListener;
                try {
                    callback.host.musicService.next();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        } else if (view.getId() == R.id.pb) {
            // A tap on the container opens the full player screen with a plain intent built from
            // the stored context.
            startActivityLogged(context, new Intent(context, MPlayActivity.class));
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Order matters here: music is stored before any visibility change, because the overridden
     * setVisibility checks it and would otherwise turn the VISIBLE call below into GONE on the
     * first track.
     */
    public void setPlayResoues(MusicEntity music) {
        this.music = music;
        if (music == null) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        titleView.setText(music.getTitle());
        authorView.setText(music.getAuthor());
        // The cover loader is created once per entity from its URL and then kept on the entity, so
        // later calls for the same entity reuse it.
        if (music.getAudioCover() == null) {
            music.setAudioCover(new AudioCoverLoader(BaseApp.getInstance(), music.getUrl()));
        }
        // Tracks with no picture URL load their artwork through the cover loader, and the others
        // load the URL. Both requests fall back to the same error drawable and attach a listener
        // that builds a palette from the decoded bitmap.
        if (TextUtils.isEmpty(music.getPic())) {
            RequestOptionsBuilder<Bitmap> request = AppUtils.getImageRequestForContext(context).asBitmap();
            request.load(music.getAudioCover());
            RequestOptionsBuilder<Bitmap> imageRequest = request.error(R.drawable.en);
            imageRequest.listener(new PlayerImageTarget(this));
            imageRequest.into(coverView);
        } else {
            RequestOptionsBuilder<Bitmap> request = AppUtils.getImageRequestForContext(context).asBitmap();
            request.load(music.getPic());
            RequestOptionsBuilder<Bitmap> imageRequest = request.error(R.drawable.en);
            imageRequest.listener(new PlayerCoverTarget(this));
            imageRequest.into(coverView);
        }
    }

    /**
     * true selects the first drawable and false the second; nothing else in the bar changes.
     */
    public void setPlayStatus(boolean isPlay) {
        if (isPlay) {
            playButton.setImageResource(R.drawable.p9);
        } else {
            playButton.setImageResource(R.drawable.p_);
        }
    }

    /**
     * Any request made while no track is set becomes GONE, so callers cannot show an empty bar.
     * With a track set, the requested value passes through unchanged.
     */
    @Override
    public void setVisibility(int visibility) {
        if (music == null) {
            super.setVisibility(GONE);
        } else {
            super.setVisibility(visibility);
        }
    }

    /**
     * Writes a debug log line and then starts the activity; a null intent is dropped after the
     * log.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Has no methods; onClick casts whatever is stored here to PlayerViewCallback.
     */
    public interface ClickListener {
    }

    /**
     * Listener of the request that reads the cover from the audio file; view is the bar whose
     * coverView gets the palette colour.
     */
    public static final class PlayerImageTarget implements RequestListener<Bitmap> {
        public final PlayerView view;

        public PlayerImageTarget(PlayerView view) {
            this.view = view;
        }

        /**
         * Returning false lets Glide show the error drawable configured on the request.
         */
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
            return false;
        }

        /**
         * Palette generation runs asynchronously with PlayerImageListener as its callback.
         * Returning false leaves Glide to put the bitmap into coverView as usual.
         */
        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            Palette.Builder builder = new Palette.Builder(resource);
            builder.generate(new PlayerImageListener(this));
            return false;
        }
    }

    /**
     * Listener of the request that loads the picture URL; view is the bar whose coverView gets the
     * palette colour.
     */
    public static final class PlayerCoverTarget implements RequestListener<Bitmap> {
        public final PlayerView view;

        public PlayerCoverTarget(PlayerView view) {
            this.view = view;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
            return false;
        }

        /**
         * Same flow as PlayerImageTarget, but the palette callback is a PlayerCoverListener.
         */
        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            Palette.Builder builder = new Palette.Builder(resource);
            builder.generate(new PlayerCoverListener(this));
            return false;
        }
    }
}
