package com.tw.mp3.activity.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tw.mp3.activity.customView.DetailTopBar;

import tw.free.music.downloader.mp3.download.R;

/**
 * Binds MySonglistDetailsActivity's views (layout au) and routes f1, mm, mv and a0b clicks to
 * clickView; unbind reverses all of it.
 */
public class MySonglistDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind. Null afterwards marks the bindings as cleared.
     */
    public MySonglistDetailsActivity target;

    /**
     * Kept so unbind can detach its click listener; the same holds for the three fields below.
     */
    public View viewF1;

    public View viewMm;

    public View viewMv;

    public View viewA0b;

    /**
     * Every view is required. findRequiredView throws when the layout lacks the id, and castView
     * throws when the view has another type. Both name the field in the message.
     */
    public MySonglistDetailsActivity_ViewBinding(final MySonglistDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.mSonglistMy = Utils.castView(Utils.findRequiredView(source, R.id.su, "field 'mSonglistMy'"), R.id.su, "field 'mSonglistMy'", ConstraintLayout.class);
        target.mMySonglistBg = Utils.castView(Utils.findRequiredView(source, R.id.st, "field 'mMySonglistBg'"), R.id.st, "field 'mMySonglistBg'", ImageView.class);
        target.mMySonglistIcon = Utils.castView(Utils.findRequiredView(source, R.id.su1, "field 'mMySonglistIcon'"), R.id.su1, "field 'mMySonglistIcon'", ImageView.class);
        target.mMySonglistName = Utils.castView(Utils.findRequiredView(source, R.id.sw, "field 'mMySonglistName'"), R.id.sw, "field 'mMySonglistName'", TextView.class);
        target.mSonglistInter = Utils.castView(Utils.findRequiredView(source, R.id.sx, "field 'mSonglistInter'"), R.id.sx, "field 'mSonglistInter'", ConstraintLayout.class);
        target.mInterSonglistBg = Utils.castView(Utils.findRequiredView(source, R.id.sy, "field 'mInterSonglistBg'"), R.id.sy, "field 'mInterSonglistBg'", ImageView.class);
        target.mInterSonglistIcon = Utils.castView(Utils.findRequiredView(source, R.id.sx1, "field 'mInterSonglistIcon'"), R.id.sx1, "field 'mInterSonglistIcon'", ImageView.class);
        target.mInterSonglistName = Utils.castView(Utils.findRequiredView(source, R.id.sz, "field 'mInterSonglistName'"), R.id.sz, "field 'mInterSonglistName'", TextView.class);
        target.mInterSonglistArtistName = Utils.castView(Utils.findRequiredView(source, R.id.sz1, "field 'mInterSonglistArtistName'"), R.id.sz1, "field 'mInterSonglistArtistName'", TextView.class);
        target.mLeader = Utils.castView(Utils.findRequiredView(source, R.id.sa, "field 'mLeader'"), R.id.sa, "field 'mLeader'", ConstraintLayout.class);
        target.mLeaderBg = Utils.castView(Utils.findRequiredView(source, R.id.lla, "field 'mLeaderBg'"), R.id.lla, "field 'mLeaderBg'", ImageView.class);
        target.mLeaderIcon = Utils.castView(Utils.findRequiredView(source, R.id.sb, "field 'mLeaderIcon'"), R.id.sb, "field 'mLeaderIcon'", ImageView.class);
        target.mLeaderIcon2 = Utils.castView(Utils.findRequiredView(source, R.id.sb1, "field 'mLeaderIcon2'"), R.id.sb1, "field 'mLeaderIcon2'", ImageView.class);
        target.mLeaderIcon3 = Utils.castView(Utils.findRequiredView(source, R.id.sb2, "field 'mLeaderIcon3'"), R.id.sb2, "field 'mLeaderIcon3'", ImageView.class);
        target.mLeaderName = Utils.castView(Utils.findRequiredView(source, R.id.sc, "field 'mLeaderName'"), R.id.sc, "field 'mLeaderName'", TextView.class);
        target.mWMicon = Utils.castView(Utils.findRequiredView(source, R.id.sd, "field 'mWMicon'"), R.id.sd, "field 'mWMicon'", ImageView.class);
        target.mWMicon2 = Utils.castView(Utils.findRequiredView(source, R.id.sd1, "field 'mWMicon2'"), R.id.sd1, "field 'mWMicon2'", ImageView.class);
        target.mWMicon3 = Utils.castView(Utils.findRequiredView(source, R.id.sd2, "field 'mWMicon3'"), R.id.sd2, "field 'mWMicon3'", ImageView.class);
        target.mWMmsg = Utils.castView(Utils.findRequiredView(source, R.id.sf, "field 'mWMmsg'"), R.id.sf, "field 'mWMmsg'", TextView.class);
        target.mWMname = Utils.castView(Utils.findRequiredView(source, R.id.se, "field 'mWMname'"), R.id.se, "field 'mWMname'", TextView.class);
        target.mWMtop = Utils.castView(Utils.findRequiredView(source, R.id.se1, "field 'mWMtop'"), R.id.se1, "field 'mWMtop'", TextView.class);
        target.mViewStatus = Utils.castView(Utils.findRequiredView(source, R.id.v9, "field 'mViewStatus'"), R.id.v9, "field 'mViewStatus'", View.class);
        target.mRecView = Utils.castView(Utils.findRequiredView(source, R.id.rc, "field 'mRecView'"), R.id.rc, "field 'mRecView'", RecyclerView.class);
        target.mSmartRefresh = Utils.castView(Utils.findRequiredView(source, R.id.iv, "field 'mSmartRefresh'"), R.id.iv, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        target.mEmpty = Utils.castView(Utils.findRequiredView(source, R.id.vg, "field 'mEmpty'"), R.id.vg, "field 'mEmpty'", LinearLayout.class);
        target.mWeek = Utils.castView(Utils.findRequiredView(source, R.id.sv, "field 'mWeek'"), R.id.sv, "field 'mWeek'", ConstraintLayout.class);
        target.mIvCollView = Utils.castView(Utils.findRequiredView(source, R.id.iw, "field 'mIvCollView'"), R.id.iw, "field 'mIvCollView'", ImageView.class);
        target.mColltoolbar = Utils.castView(Utils.findRequiredView(source, R.id.m_, "field 'mColltoolbar'"), R.id.m_, "field 'mColltoolbar'", CollapsingToolbarLayout.class);
        target.mNewBg = Utils.castView(Utils.findRequiredView(source, R.id.ll8, "field 'mNewBg'"), R.id.ll8, "field 'mNewBg'", ImageView.class);
        target.mNewIcon = Utils.castView(Utils.findRequiredView(source, R.id.ll9, "field 'mNewIcon'"), R.id.ll9, "field 'mNewIcon'", ImageView.class);
        target.mTitleBackg = Utils.castView(Utils.findRequiredView(source, R.id.ll9Bg, "field 'mTitleBackg'"), R.id.ll9Bg, "field 'mTitleBackg'", View.class);
        target.mAppbarLayout = Utils.castView(Utils.findRequiredView(source, R.id.m8, "field 'mAppbarLayout'"), R.id.m8, "field 'mAppbarLayout'", AppBarLayout.class);
        target.mDetailTopbar = Utils.castView(Utils.findRequiredView(source, R.id.b_, "field 'mDetailTopbar'"), R.id.b_, "field 'mDetailTopbar'", DetailTopBar.class);
        // The four click targets share clickView, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.f1, "method 'clickView'");
        viewF1 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap runs clickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mm, "method 'clickView'");
        viewMm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mv, "method 'clickView'");
        viewMv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a0b, "method 'clickView'");
        viewA0b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is nulled, so the rest of unbind can still reach the
        // activity.
        MySonglistDetailsActivity target = this.target;
        // A second unbind throws here instead of failing later on the nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the views be released even if the activity outlives its layout.
        target.mSonglistMy = null;
        target.mMySonglistBg = null;
        target.mMySonglistIcon = null;
        target.mMySonglistName = null;
        target.mSonglistInter = null;
        target.mInterSonglistBg = null;
        target.mInterSonglistIcon = null;
        target.mInterSonglistName = null;
        target.mInterSonglistArtistName = null;
        target.mLeader = null;
        target.mLeaderBg = null;
        target.mLeaderIcon = null;
        target.mLeaderIcon2 = null;
        target.mLeaderIcon3 = null;
        target.mLeaderName = null;
        target.mWMicon = null;
        target.mWMicon2 = null;
        target.mWMicon3 = null;
        target.mWMmsg = null;
        target.mWMname = null;
        target.mWMtop = null;
        target.mViewStatus = null;
        target.mRecView = null;
        target.mSmartRefresh = null;
        target.mEmpty = null;
        target.mWeek = null;
        target.mIvCollView = null;
        target.mColltoolbar = null;
        target.mNewBg = null;
        target.mNewIcon = null;
        target.mTitleBackg = null;
        target.mAppbarLayout = null;
        target.mDetailTopbar = null;

        // Listeners are removed before the references are dropped, so no click reaches clickView
        // after unbind.
        viewF1.setOnClickListener(null);
        viewF1 = null;
        viewMm.setOnClickListener(null);
        viewMm = null;
        viewMv.setOnClickListener(null);
        viewMv = null;
        viewA0b.setOnClickListener(null);
        viewA0b = null;
    }
}
