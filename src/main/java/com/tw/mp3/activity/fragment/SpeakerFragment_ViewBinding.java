/*
 * Wires a SpeakerFragment's two views from an inflated layout. The constructor looks up the
 * recycler and the refresh layout by id, casts them and stores them straight into the fragment's
 * fields, and unbind later nulls those fields. findRequiredView throws if either id is missing
 * from the view passed in, so that layout must contain both.
 */
package com.tw.mp3.activity.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import tw.free.music.downloader.mp3.download.R;

public class SpeakerFragment_ViewBinding implements Unbinder {
    public SpeakerFragment target;

    public SpeakerFragment_ViewBinding(SpeakerFragment speakerFragment, View view) {
        this.target = speakerFragment;
        speakerFragment.mRecView = Utils.castView(Utils.findRequiredView(view, R.id.uv, "field 'mRecView'"), R.id.uv, "field 'mRecView'", RecyclerView.class);
        speakerFragment.mSmartRefresh = Utils.castView(Utils.findRequiredView(view, R.id.w6, "field 'mSmartRefresh'"), R.id.w6, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        SpeakerFragment speakerFragment = this.target;
        if (speakerFragment != null) {
            this.target = null;
            speakerFragment.mRecView = null;
            speakerFragment.mSmartRefresh = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
