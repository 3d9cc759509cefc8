/*
 * Shows a centered rating popup, closed by an outside touch, with a star view and cancel and save
 * buttons. initViews hands each control to a listener object built with this popup:
 * RotatePopupCloseListener for cancel, RatingSubmitListener for save and RatingStarChangeListener
 * for star changes. Each show resets visibility so the message block is visible and the title
 * hidden. The content slides in and out by its own height over 100 ms.
 */
package com.tw.mp3.activity.popupdialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tw.mp3.activity.customView.ViewStar;
import com.tw.mp3.base.BasePopup;

import app.popup.callback.RatingStarChangeListener;
import app.popup.callback.RatingSubmitListener;
import app.popup.callback.RotatePopupCloseListener;

import tw.free.music.downloader.mp3.download.R;

public class RotatePopup extends BasePopup {


    @BindView(R.id.p9)
    public LinearLayout mTMsgView;
    @BindView(R.id.zi)
    public TextView mTvCancel;

    public interface StarListener {
        void onStarChanged(int newStar);
    }

    @BindView(R.id.a1f)
    public TextView mTvSave;
    @BindView(R.id.a3k)
    public ViewStar mViewStar;
    @BindView(R.id.a1w)
    public TextView mTvTitle;
    /**
     * This class never assigns this field, so it stays null unless code outside sets it.
     */
    public StarListener listener;


    public RotatePopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.h2;
    }

    @Override
    public void initComponent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(View view) {
        mTvCancel.setOnClickListener(new RotatePopupCloseListener(this));
        mTvSave.setOnClickListener(new RatingSubmitListener(this));
        mViewStar.setStarChangeListener(new RatingStarChangeListener(this));
    }

    @Override
    public Animator onCreateDismissAnimator() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(getContentView(), View.TRANSLATION_Y, 0f, getContentView().getHeight())
                .setDuration(100L);
        return animator;
    }

    @Override
    public Animator onCreateShowAnimator() {
        // Starts one content height below the resting place and rises to 0, the reverse of the
        // dismiss animation.
        ObjectAnimator animator = ObjectAnimator.ofFloat(getContentView(), View.TRANSLATION_Y, getContentView().getHeight(), 0f)
                .setDuration(100L);
        return animator;
    }

    @Override
    public void showPopupWindow() {
        // Visibility is set after the window opens. INVISIBLE keeps the title's space in the
        // layout, so the rows below do not shift.
        super.showPopupWindow();
        mTMsgView.setVisibility(View.VISIBLE);
        mTvTitle.setVisibility(View.INVISIBLE);

    }
}
