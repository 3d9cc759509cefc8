package com.tw.mp3.activity.popupdialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.tw.mp3.base.BasePopup;

import tw.free.music.downloader.mp3.download.R;

/**
 * Shown while the music library of the app's earlier package is copied over (SyncDatabaseTask).
 * It cannot be closed by the user; the start screen dismisses it when the copy is done.
 */
public class TongbuPopup extends BasePopup {

    public TongbuPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        // Neither a touch outside nor the back key closes it, so it stays up until code dismisses
        // it.
        setOutSideDismiss(false);
        setBackPressEnable(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_tongbu;
    }

    /**
     * No presenter is built, so basePresenter stays null and BasePopup skips attachView.
     */
    @Override
    public void initComponent() {
    }

    @Override
    public void initViews(View view) {
    }

    @Override
    public void initData() {
    }
}
