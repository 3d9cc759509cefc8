/*
 * Bottom sheet offering three sex choices. clickView, reached through the binding class, writes
 * the chosen code straight into ModifyInfoActivity fields and then dismisses. The popup reaches
 * that activity by casting callback to ModifyInfoSexCallback, so the host must assign such a
 * callback before the user taps. With callback null a tap only closes the popup.
 */
package com.tw.mp3.activity.popupdialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.tw.mp3.activity.activity.ModifyInfoActivity;
import com.tw.mp3.activity.activity.ModifyInfoActivity.ModifyInfoSexCallback;
import com.tw.mp3.base.BasePopup;

import tw.free.music.downloader.mp3.download.R;

public class ManWomenPopup extends BasePopup {

    /**
     * Declared as the empty SexSelectCallback, but clickView casts it to ModifyInfoSexCallback, so
     * any other implementation makes a tap throw ClassCastException.
     */
    public SexSelectCallback callback;

    public ManWomenPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
    }


    @Override
    public void initViews(View view) {

    }


    /**
     * Each listed id is one choice row. The binding class attaches a listener for each and
     * forwards the clicked view here, where the id picks the branch.
     */
    @OnClick({R.id.za, R.id.a0m, R.id.a2c})
    @SuppressLint("NonConstantResourceId")
    public void clickView(View view) {
        // The codes stored are 0 for man, 1 for woman and 2 for secret. Each choice also sets the
        // activity's imageSelected, which Save reads, and updates its label.
        switch (view.getId()) {
            case R.id.za: //保密
                if (callback != null) {
                    // The result goes into the activity's public fields directly; nothing is
                    // passed back through the callback interface itself.
                    ModifyInfoActivity activity = ((ModifyInfoSexCallback) callback).activity;
                    activity.sex = 2;
                    activity.imageSelected = true;
                    activity.mTvSex.setText(R.string.baomi);
                }
                break;
            case R.id.a0m: //男
                if (callback != null) {
                    ModifyInfoActivity activity = ((ModifyInfoSexCallback) callback).activity;
                    activity.sex = 0;
                    activity.imageSelected = true;
                    activity.mTvSex.setText(R.string.sex_man);
                }
                break;
            case R.id.a2c: //女
                if (callback != null) {
                    ModifyInfoActivity activity = ((ModifyInfoSexCallback) callback).activity;
                    activity.sex = 1;
                    activity.imageSelected = true;
                    activity.mTvSex.setText(R.string.sex_women);
                }
                break;
            default:
                break;
        }
        // Runs after every branch, including an unknown id or a null callback, so any tap closes
        // the sheet.
        dismiss();
    }


    @Override
    public Animator onCreateDismissAnimator() {
        ObjectAnimator translationY = ObjectAnimator.ofFloat(getContentView(), View.TRANSLATION_Y, 0, getContentView().getHeight());
        translationY.setDuration(100);
        return translationY;
    }

    @Override
    public Animator onCreateShowAnimator() {
        ObjectAnimator sY = ObjectAnimator.ofFloat(getContentView(), View.TRANSLATION_Y, getContentView().getHeight(), 0);
        sY.setDuration(100);
        return sY;
    }


    @Override
    public void initComponent() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.h4;
    }

    @Override
    public void initData() {

    }


    /**
     * Empty marker type, used only as the declared type of callback ahead of the cast in
     * clickView.
     */
    public interface SexSelectCallback {
    }
}
