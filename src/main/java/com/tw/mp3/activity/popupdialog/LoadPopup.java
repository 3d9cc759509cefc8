/*
 * Centered loading overlay on a transparent background that touching outside does not close and
 * the popup's own back handling ignores. Instead onDispatchKeyEvent passes a released back key to
 * the host Activity's onBackPressed. The screen below therefore decides what back does while
 * loading shows.
 */
package com.tw.mp3.activity.popupdialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tw.mp3.base.BasePopup;

import tw.free.music.downloader.mp3.download.R;

public class LoadPopup extends BasePopup {


    public LoadPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        setBackPressEnable(false);
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
    }


    @Override
    public void initViews(View view) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onDispatchKeyEvent(KeyEvent event) {
        // Only an Activity context can take the back press; with any other context the key is left
        // alone. Checking ACTION_UP forwards one press instead of both the down and the up event.
        if (context instanceof Activity) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                ((Activity) context).onBackPressed();
            }
        }
        // Returns false for every key, so the event is never reported as consumed here.
        return false;
    }

    @Override
    public void initComponent() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.h0;
    }

    @Override
    public void initData() {

    }


}
