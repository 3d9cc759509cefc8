package com.tw.mp3.activity.activity;

import android.content.pm.ActivityInfo;

import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.fuwu.FloatStateManager;

import tw.free.music.downloader.mp3.download.R;

/**
 * Stands behind the floating video window while it is full screen: it turns the screen to
 * landscape (INTENT_KEY true) or portrait and hands the back key to the window. FloatStateManager
 * finishes it when the window leaves full screen.
 */
public class FloatVideoFullPlayActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_float_full;
    }

    @Override
    public void injectDependencies() {
    }

    @Override
    public void initView() {
        // A missing extra counts as false, so the screen is portrait unless landscape is asked
        // for; sensor landscape follows either landscape side.
        boolean landscape = getIntent().getBooleanExtra("INTENT_KEY", false);
        setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onBackPressed() {
        // No super call, so back never finishes this screen directly; the floating window decides
        // what back does.
        FloatStateManager.getInstance(this).handleBack();
    }
}
