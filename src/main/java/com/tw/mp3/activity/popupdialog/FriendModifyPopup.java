/*
 * Bottom sheet with a single action row whose label switches between delete and report.
 * showDeleteOrReport sets that label and then shows the popup. Tapping the row calls
 * callback.onClick through the binding class, and the host decides what the action means.
 */
package com.tw.mp3.activity.popupdialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tw.mp3.base.BasePopup;

import tw.free.music.downloader.mp3.download.R;

public class FriendModifyPopup extends BasePopup {

	@BindView(R.id.zu)
    public TextView mDeleteReport;

    public ModifyActionListener callback;

    public FriendModifyPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
    }


    @Override
    public void initViews(View view) {
    }


    /**
     * isDelete true shows the delete text and false the report text. The label is set before
     * showPopupWindow so it is already correct when the popup appears.
     */
    public void showDeleteOrReport(boolean isDelete) {
        if (isDelete) {
            mDeleteReport.setText(R.string.delete);
        } else {
            mDeleteReport.setText(R.string.report);
        }
        showPopupWindow();
    }


    @Override
    public Animator onCreateDismissAnimator() {
        // Same 100 ms slide-down as the other bottom popups, moving the content by its own height.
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
        return R.layout.gy;
    }

    @Override
    public void initData() {

    }

    /**
     * A single no-argument hook that carries no sign of which label was showing. The caller must
     * remember whether it asked for delete or report.
     */
    public interface ModifyActionListener {
        void onClick();
    }
}
