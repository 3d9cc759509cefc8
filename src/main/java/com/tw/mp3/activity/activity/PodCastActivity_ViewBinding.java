/*
 * Connects PodCastActivity's RecyclerView and SmartRefreshLayout by ID to its fields, and unbind
 * nulls them. A missing ID or a wrong view class throws IllegalStateException during construction,
 * and calling unbind a second time also throws.
 */
package com.tw.mp3.activity.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

import tw.free.music.downloader.mp3.download.R;

public class PodCastActivity_ViewBinding implements Unbinder {
    public PodCastActivity target;

    public PodCastActivity_ViewBinding(PodCastActivity target, View source) {
        this.target = target;

        target.mRecView = Utils.castView(Utils.findRequiredView(source, R.id.uv, "field 'mRecView'"), R.id.uv, "field 'mRecView'", RecyclerView.class);
        target.mSmartRefresh = Utils.castView(Utils.findRequiredView(source, R.id.w6, "field 'mSmartRefresh'"), R.id.w6, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PodCastActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecView = null;
        target.mSmartRefresh = null;
    }
}
