/*
 * Binds MineFragment's cover image, count text and two grids by id. Clicks on two further views go
 * to clickView through debouncing listeners. unbind clears those fields and listeners and may be
 * called only once.
 */
package com.tw.mp3.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tw.free.music.downloader.mp3.download.R;

public class MineFragment_ViewBinding implements Unbinder {
    public MineFragment target;

    /**
     * Kept only so unbind can detach the listeners from these two views, which no fragment field
     * holds.
     */
    public View viewA2y;

    public View viewZm;

    /**
     * A missing id or a view of the wrong class throws while binding, with the field or method
     * description in the message.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        target.mIvCollIcon = Utils.castView(Utils.findRequiredView(source, R.id.mf, "field 'mIvCollIcon'"), R.id.mf, "field 'mIvCollIcon'", ImageView.class);
        target.mTvCollNum = Utils.castView(Utils.findRequiredView(source, R.id.zl, "field 'mTvCollNum'"), R.id.zl, "field 'mTvCollNum'", TextView.class);
        target.mRvLib = Utils.castView(Utils.findRequiredView(source, R.id.uu, "field 'mRvLib'"), R.id.uu, "field 'mRvLib'", RecyclerView.class);
        target.mRvAI = Utils.castView(Utils.findRequiredView(source, R.id.up, "field 'mRvAI'"), R.id.up, "field 'mRvAI'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.a2y, "method 'clickView'");
        viewA2y = view;
        // Both listeners call the same clickView, which tells the two views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.zm, "method 'clickView'");
        viewZm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        final MineFragment target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call throw at the check above.
        this.target = null;

        target.mIvCollIcon = null;
        target.mTvCollNum = null;
        target.mRvLib = null;
        target.mRvAI = null;

        this.viewA2y.setOnClickListener(null);
        this.viewA2y = null;
        this.viewZm.setOnClickListener(null);
        this.viewZm = null;
    }
}
