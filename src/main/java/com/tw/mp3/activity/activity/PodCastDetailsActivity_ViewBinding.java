/*
 * Connects PodCastDetailsActivity's views by ID and routes five of them to its clickView method.
 * The constructor fills a field for each bound view; for the clickable ones it also installs a
 * DebouncingOnClickListener and keeps the view in a field of its own. unbind nulls the activity's
 * fields, then uses those kept views to remove the listeners. A missing ID or a view of the wrong
 * class throws IllegalStateException during construction.
 */
package com.tw.mp3.activity.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tw.mp3.activity.customView.DetailTopBar;
import com.tw.mp3.activity.customView.ExpandText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tw.free.music.downloader.mp3.download.R;

public class PodCastDetailsActivity_ViewBinding implements Unbinder {
    public PodCastDetailsActivity target;

    /**
     * Kept so unbind can detach the click listeners; mm and f1 have no activity field, so these
     * fields are the binding's only reference to them.
     */
    public View jianjieView;
    public View followNormalView;
    public View followEdView;
    public View moreView;
    public View playView;

    public PodCastDetailsActivity_ViewBinding(PodCastDetailsActivity target, View source) {
        this.target = target;

        target.mRecView = Utils.castView(Utils.findRequiredView(source, R.id.uv, "field 'mRecView'"), R.id.uv, "field 'mRecView'", RecyclerView.class);
        target.mDetailTopbar = Utils.castView(Utils.findRequiredView(source, R.id.gn, "field 'mDetailTopbar'"), R.id.gn, "field 'mDetailTopbar'", DetailTopBar.class);
        // mViewStatus is a plain View, so it is assigned without a cast; the same holds for
        // mTitleBackg.
        target.mViewStatus = Utils.findRequiredView(source, R.id.view_bar_status, "field 'mViewStatus'");
        View view;
        // The description view is both a field and a click target: one lookup is cast for the
        // field and also given the listener.
        view = Utils.findRequiredView(source, R.id.hn, "field 'mJianjie' and method 'clickView'");
        target.mJianjie = Utils.castView(view, R.id.hn, "field 'mJianjie'", ExpandText.class);
        jianjieView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks until it is re-enabled on the main
        // thread, so a fast double tap reaches clickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every listener here forwards to the same clickView, which switches on the
                // clicked view's ID.
                target.clickView(clickedView);
            }
        });
        target.mSmartRefresh = Utils.castView(Utils.findRequiredView(source, R.id.w6, "field 'mSmartRefresh'"), R.id.w6, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        target.mAppbarLayout = Utils.castView(Utils.findRequiredView(source, R.id.cm, "field 'mAppbarLayout'"), R.id.cm, "field 'mAppbarLayout'", AppBarLayout.class);
        target.mColltoolbar = Utils.castView(Utils.findRequiredView(source, R.id.fk, "field 'mColltoolbar'"), R.id.fk, "field 'mColltoolbar'", CollapsingToolbarLayout.class);
        target.mEmpty = Utils.castView(Utils.findRequiredView(source, R.id.p5, "field 'mEmpty'"), R.id.p5, "field 'mEmpty'", LinearLayout.class);
        target.mTitleBackg = Utils.findRequiredView(source, R.id.a3o, "field 'mTitleBackg'");
        target.mBokeBg = Utils.castView(Utils.findRequiredView(source, R.id.m_, "field 'mBokeBg'"), R.id.m_, "field 'mBokeBg'", ImageView.class);
        target.mBokeIcon = Utils.castView(Utils.findRequiredView(source, R.id.ma, "field 'mBokeIcon'"), R.id.ma, "field 'mBokeIcon'", ImageView.class);
        target.mBokeUserName = Utils.castView(Utils.findRequiredView(source, R.id.a24, "field 'mBokeUserName'"), R.id.a24, "field 'mBokeUserName'", TextView.class);
        target.mBokeName = Utils.castView(Utils.findRequiredView(source, R.id.a10, "field 'mBokeName'"), R.id.a10, "field 'mBokeName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.a00, "field 'mFollowNormal' and method 'clickView'");
        target.mFollowNormal = Utils.castView(view, R.id.a00, "field 'mFollowNormal'", TextView.class);
        followNormalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickView(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mo, "field 'mFollowEd' and method 'clickView'");
        target.mFollowEd = Utils.castView(view, R.id.mo, "field 'mFollowEd'", ImageView.class);
        followEdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickView(clickedView);
            }
        });
        // These two views are bound for the click method only, with no activity field.
        view = Utils.findRequiredView(source, R.id.mm, "method 'clickView'");
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickView(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.f1, "method 'clickView'");
        playView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickView(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PodCastDetailsActivity target = this.target;
        // target is nulled right after this check, so a second unbind throws instead of detaching
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecView = null;
        target.mDetailTopbar = null;
        target.mViewStatus = null;
        target.mJianjie = null;
        target.mSmartRefresh = null;
        target.mAppbarLayout = null;
        target.mColltoolbar = null;
        target.mEmpty = null;
        target.mTitleBackg = null;
        target.mBokeBg = null;
        target.mBokeIcon = null;
        target.mBokeUserName = null;
        target.mBokeName = null;
        target.mFollowNormal = null;
        target.mFollowEd = null;

        // The kept views still carry the listeners after the fields are cleared; removing them
        // here stops clicks from reaching the activity after unbind.
        jianjieView.setOnClickListener(null);
        jianjieView = null;
        followNormalView.setOnClickListener(null);
        followNormalView = null;
        followEdView.setOnClickListener(null);
        followEdView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        playView.setOnClickListener(null);
        playView = null;
    }
}
