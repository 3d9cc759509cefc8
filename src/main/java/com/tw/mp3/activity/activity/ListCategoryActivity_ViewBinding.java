/*
 * Assigns the RecyclerView with id uv and the SmartRefreshLayout with id w6 to
 * ListCategoryActivity's fields. Each lookup fails if the id is missing from the root view or the
 * view has another type. unbind nulls both fields and target, and since target is cleared first, a
 * second unbind throws IllegalStateException.
 */
package com.tw.mp3.activity.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import tw.free.music.downloader.mp3.download.R;

public class ListCategoryActivity_ViewBinding implements Unbinder {
    public ListCategoryActivity target;

    public ListCategoryActivity_ViewBinding(ListCategoryActivity listCategoryActivity, View view) {
        this.target = listCategoryActivity;
        listCategoryActivity.mRecView = Utils.castView(Utils.findRequiredView(view, R.id.uv, "field 'mRecView'"), R.id.uv, "field 'mRecView'", RecyclerView.class);
        listCategoryActivity.mSmartRefresh = Utils.castView(Utils.findRequiredView(view, R.id.w6, "field 'mSmartRefresh'"), R.id.w6, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ListCategoryActivity listCategoryActivity = this.target;
        if (listCategoryActivity != null) {
            this.target = null;
            listCategoryActivity.mRecView = null;
            listCategoryActivity.mSmartRefresh = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
