package com.tw.mp3.activity.activity;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.FirstEntity;

import app.ui.listener.FinishClickListener;
import app.ui.listener.PromotionClickListener;
import app.ui.listener.UiVisibilityListener;

import tw.free.music.downloader.mp3.download.R;

/**
 * Full-screen page of the app the config promotes: its banner picture; a tap opens the app, or its
 * store page when it is not installed.
 */
public class TuiguangActivity extends BaseActivity {
    public FirstEntity.Promotion promotion;
    /** Set once the picture is shown; taps before that do nothing. */
    public boolean imageLoaded;
    /** Set when the promotion was opened. */
    public boolean clicked;
    public ImageView mImage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tuiguang;
    }

    @Override
    public void injectDependencies() {
    }

    @Override
    public void initView() {
        getWindow().getDecorView().setSystemUiVisibility(7938);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new UiVisibilityListener(this, getWindow()));
        mImage = findViewById(R.id.tuiguang_image);
        mImage.setOnClickListener(new PromotionClickListener(this));
        findViewById(R.id.tuiguang_close).setOnClickListener(new FinishClickListener(this));
    }

    @Override
    public void initData() {
        // Without a promotion in the config, no picture loads and imageLoaded stays false, so the
        // page only offers its close button.
        promotion = BaseApp.getInstance().getAppConfig().getPromotion_val();
        if (promotion == null) {
            return;
        }
        // The listener only records success. Returning false from both callbacks leaves Glide to
        // show the picture (or nothing on failure) as usual.
        Glide.with(this).load(promotion.getBanner_pic()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // A failed load leaves this false, so taps on a blank page do nothing.
                imageLoaded = true;
                return false;
            }
        }).into(mImage);
    }
}
