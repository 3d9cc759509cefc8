/*
 * Connects ManagerSonglistActivity's three bound views and routes clicks on two of them to
 * clickView. It keeps those two views so that unbind can detach their listeners.
 */
package com.tw.mp3.activity.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tw.free.music.downloader.mp3.download.R;

public class ManagerSonglistActivity_ViewBinding implements Unbinder {
    public ManagerSonglistActivity target;

    public View viewOkGroup;
    public View viewHeadView;

    public ManagerSonglistActivity_ViewBinding(final ManagerSonglistActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, and castView throws if the
        // view has another type, so layout mismatches fail during binding.
        view = Utils.findRequiredView(source, R.id.p_, "field 'mOkGroup' and method 'clickView'");
        target.mOkGroup = Utils.castView(view, R.id.p_, "field 'mOkGroup'", LinearLayout.class);
        viewOkGroup = view;
        // The debouncing listener drops a click that comes right after another and forwards the
        // rest to clickView, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.mRecView = Utils.castView(Utils.findRequiredView(source, R.id.uv, "field 'mRecView'"), R.id.uv, "field 'mRecView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.eq, "field 'mHeadView' and method 'clickView'");
        target.mHeadView = Utils.castView(view, R.id.eq, "field 'mHeadView'", ConstraintLayout.class);
        viewHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ManagerSonglistActivity target = this.target;
        // A second unbind throws rather than running again. Nulling the fields stops the activity
        // from holding on to the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOkGroup = null;
        target.mRecView = null;
        target.mHeadView = null;

        viewOkGroup.setOnClickListener(null);
        viewOkGroup = null;
        viewHeadView.setOnClickListener(null);
        viewHeadView = null;
    }
}
