/*
 * Shows a centered popup that an outside touch cannot close. Each time it opens, it fills its text
 * view with the download message formatted with the review number from the app config. Its view
 * binding wires the buttons that call RewardCallback.onConfirm and dismiss it.
 */
package com.tw.mp3.activity.popupdialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.base.BasePopup;

import tw.free.music.downloader.mp3.download.R;

public class RewardPopup extends BasePopup {

    @BindView(R.id.a0t)
    public TextView mTvName;

    public RewardCallback callback;

    public interface RewardCallback{
        void onConfirm();
    }

    public RewardPopup(Context context, RewardCallback callback) {
        super(context);
        this.callback = callback;
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gv;
    }

    @Override
    public void initComponent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(View view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showPopupWindow() {
        // The text is set before the window opens, and the config value is read again on every
        // show, so a changed review number shows the next time.
        mTvName.setText(context.getString(R.string.download_ad_msg, BaseApp.getInstance().getAppConfig().getReview_num()));
        super.showPopupWindow();
    }
}
