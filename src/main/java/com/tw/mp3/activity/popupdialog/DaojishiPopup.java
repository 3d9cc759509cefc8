/*
 * Bottom-anchored popup where the user types a sleep-timer length in minutes into mEtName. The
 * popup itself only supplies the layout and the slide animations. Its binding class reads the
 * number on confirm and hands it to the music service through callback. The keyboard opens on its
 * own when the popup shows.
 */
package com.tw.mp3.activity.popupdialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.tw.mp3.base.BasePopup;

import tw.free.music.downloader.mp3.download.R;

/**
 * 倒计时设置弹出框
 */

public class DaojishiPopup extends BasePopup{

  	@BindView(R.id.ho)
    public EditText mEtName;

    /**
     * Must be a SettingCountdownListener, because the binding casts it to reach the activity's
     * remote service. The interface itself declares nothing.
     */
    public CountdownCallback callback;
    public interface CountdownCallback {
    }


    public DaojishiPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        setAutoShowInputMethod(true);
    }


    @Override
    public void initViews(View view) {
    }


    @Override
    public Animator onCreateDismissAnimator() {
        // Slides the content down by its own height over 100 ms, so it leaves through the bottom
        // edge where setPopupGravity placed it.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(getContentView(), View.TRANSLATION_Y, 0, getContentView().getHeight());
        translationY.setDuration(100);
        return translationY;
    }

    @Override
    public Animator onCreateShowAnimator() {
        // Mirror of the dismiss animation: it starts one content height below its resting place
        // and slides up to 0 over the same 100 ms.
        ObjectAnimator sY = ObjectAnimator.ofFloat(getContentView(), View.TRANSLATION_Y, getContentView().getHeight(), 0);
        sY.setDuration(100);
        return sY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void initComponent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.h5;
    }

    @Override
    public void initData() {

    }
}
