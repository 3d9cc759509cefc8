/*
 * Binds MineDynamicActivity's list and refresh layout by id without click handlers, and clears
 * both fields again on unbind.
 */
package com.tw.mp3.activity.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import tw.free.music.downloader.mp3.download.R;

public class MineDynamicActivity_ViewBinding implements Unbinder {
    public MineDynamicActivity target;

    public MineDynamicActivity_ViewBinding(MineDynamicActivity target, View source) {
        this.target = target;

        // Either lookup throws during binding if the view is missing or has another type.
        target.mRecView = Utils.castView(Utils.findRequiredView(source, R.id.uv, "field 'mRecView'"), R.id.uv, "field 'mRecView'", RecyclerView.class);
        target.mSmartRefresh = Utils.castView(Utils.findRequiredView(source, R.id.w6, "field 'mSmartRefresh'"), R.id.w6, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MineDynamicActivity target = this.target;
        // Calling unbind twice throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecView = null;
        target.mSmartRefresh = null;
    }
}
