package com.tw.mp3.activity.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tw.mp3.base.BaseApp;

import app.cache.util.AppUtils;

/**
 * The app's start screen: it asks the app's server for the app config, which the main screen reads
 * as it opens (start tab, update and prompt dialogs, the first-start sync), then opens the main screen.
 * A tapped push message reaches the app as this launcher intent's extras: its song list opens over the main screen.
 */
public class StartActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the open ad loads while the config is asked for, and shows (if it came) before the main screen
        AppUtils.preloadOpenAd();
        // Runs once the config request returns.
        BaseApp.getInstance().loadAppConfig(() -> {
            AppUtils.showOpenAd(null, false);
            // The main screen is started first, so the push's song list opens on top of it and
            // going back lands on the main screen.
            startActivity(new Intent(this, MainActivity.class));
            if (getIntent().hasExtra("id")) {
                // All launcher extras are passed on, "id" included.
                startActivity(new Intent(this, FireBaseSonglistDetailsActivity.class).putExtras(getIntent()));
            }
            // Finished so that going back never returns to the start screen.
            finish();
        });
    }
}
