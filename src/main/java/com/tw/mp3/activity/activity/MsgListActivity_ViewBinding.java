/*
 * Finds the refresh layout and the RecyclerView by id and casts them into the activity's fields;
 * unbind nulls both.
 */
package com.tw.mp3.activity.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

import tw.free.music.downloader.mp3.download.R;

public class MsgListActivity_ViewBinding implements Unbinder {

    public MsgListActivity target;

    public MsgListActivity_ViewBinding(MsgListActivity activity, View view) {
        target = activity;
        // A missing id or a view of another type fails here, with the field name in the message.
        activity.mSmartRefresh = Utils.castView(Utils.findRequiredView(view, R.id.w6, "field 'mSmartRefresh'"), R.id.w6,
                "field 'mSmartRefresh'", SmartRefreshLayout.class);
        activity.mRecView = Utils.castView(Utils.findRequiredView(view, R.id.uv, "field 'mRecView'"), R.id.uv,
                "field 'mRecView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MsgListActivity activity = target;
        // target is cleared first, so a second unbind throws instead of running twice.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        activity.mSmartRefresh = null;
        activity.mRecView = null;
    }
}
