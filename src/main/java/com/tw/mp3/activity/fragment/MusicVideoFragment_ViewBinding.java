/*
 * Wires the fragment's views after inflation: it looks up the required views by id, stores three
 * of them on the fragment, and routes taps on mm and f0 to cliclView. unbind reverses this, and a
 * second call throws.
 */
package com.tw.mp3.activity.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tw.free.music.downloader.mp3.download.R;

/**
 * Binds mm and f0 to cliclView and fills mPlay, mRecView and mSmartRefresh. The mm view must be an
 * ImageView but is not stored on the fragment. Both click listeners are DebouncingOnClickListener
 * instances.
 */
public class MusicVideoFragment_ViewBinding implements Unbinder {
    public MusicVideoFragment target;

    public View mIvEditView;
    public View mPlayView;

    public MusicVideoFragment_ViewBinding(MusicVideoFragment target,
                                            View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.mm, "field 'mIvEdit' and method 'cliclView'");
        // Only checks that mm is an ImageView; the cast result is thrown away, and the view is
        // kept here so unbind can detach its listener.
        Utils.castView(view, R.id.mm, "field 'mIvEdit'", ImageView.class);
        mIvEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.cliclView(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.f0, "field 'mPlay' and method 'cliclView'");
        target.mPlay = Utils.castView(view, R.id.f0, "field 'mPlay'", ConstraintLayout.class);
        mPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.cliclView(clickedView);
            }
        });
        target.mRecView = Utils.castView(Utils.findRequiredView(source, R.id.uv, "field 'mRecView'"), R.id.uv, "field 'mRecView'", RecyclerView.class);
        target.mSmartRefresh = Utils.castView(Utils.findRequiredView(source, R.id.w6, "field 'mSmartRefresh'"), R.id.w6, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MusicVideoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields are nulled, so an unbind that throws partway still
        // counts as done, and a second call throws IllegalStateException.
        this.target = null;

        target.mPlay = null;
        target.mRecView = null;
        target.mSmartRefresh = null;

        // Click listeners are removed from both views so they no longer hold the fragment after
        // unbinding.
        mIvEditView.setOnClickListener(null);
        mIvEditView = null;
        mPlayView.setOnClickListener(null);
        mPlayView = null;
    }
}
