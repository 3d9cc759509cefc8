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
 * Binds FireBaseSonglistDetailsActivity's views (layout au) and the click handlers for R.id.f1,
 * R.id.mv and R.id.mm; unbind reverses all of it.
 */
public class FireBaseSonglistDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; while it is null, a second unbind throws.
   */
  public FireBaseSonglistDetailsActivity target;

  /**
   * Kept only so unbind can detach the click listeners set on these views.
   */
  public View playAllView;

  public View collectView;

  public View manageView;

  /**
   * source must already hold the inflated layout, or every lookup below fails.
   */
  public FireBaseSonglistDetailsActivity_ViewBinding(final FireBaseSonglistDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field. castView
    // throws if the view has another type.
    target.mAppbarLayout = Utils.castView(Utils.findRequiredView(source, R.id.m8, "field 'mAppbarLayout'"), R.id.m8, "field 'mAppbarLayout'", AppBarLayout.class);
    target.mSonglistMy = Utils.castView(Utils.findRequiredView(source, R.id.su, "field 'mSonglistMy'"), R.id.su, "field 'mSonglistMy'", ConstraintLayout.class);
    target.mSonglistNew = Utils.castView(Utils.findRequiredView(source, R.id.songlist_new_group, "field 'mSonglistNew'"), R.id.songlist_new_group, "field 'mSonglistNew'", ConstraintLayout.class);
    target.mSonglistInter = Utils.castView(Utils.findRequiredView(source, R.id.sx, "field 'mSonglistInter'"), R.id.sx, "field 'mSonglistInter'", ConstraintLayout.class);
    target.mMySonglistBg = Utils.castView(Utils.findRequiredView(source, R.id.st, "field 'mMySonglistBg'"), R.id.st, "field 'mMySonglistBg'", ImageView.class);
    target.mMySonglistIcon = Utils.castView(Utils.findRequiredView(source, R.id.su1, "field 'mMySonglistIcon'"), R.id.su1, "field 'mMySonglistIcon'", ImageView.class);
    target.mMySonglistName = Utils.castView(Utils.findRequiredView(source, R.id.sw, "field 'mMySonglistName'"), R.id.sw, "field 'mMySonglistName'", TextView.class);
    target.mNewBg = Utils.castView(Utils.findRequiredView(source, R.id.ll8, "field 'mNewBg'"), R.id.ll8, "field 'mNewBg'", ImageView.class);
    target.mNewIcon = Utils.castView(Utils.findRequiredView(source, R.id.ll9, "field 'mNewIcon'"), R.id.ll9, "field 'mNewIcon'", ImageView.class);
    target.mInterSonglistBg = Utils.castView(Utils.findRequiredView(source, R.id.sy, "field 'mInterSonglistBg'"), R.id.sy, "field 'mInterSonglistBg'", ImageView.class);
    target.mInterSonglistIcon = Utils.castView(Utils.findRequiredView(source, R.id.sx1, "field 'mInterSonglistIcon'"), R.id.sx1, "field 'mInterSonglistIcon'", ImageView.class);
    target.mInterSonglistName = Utils.castView(Utils.findRequiredView(source, R.id.sz, "field 'mInterSonglistName'"), R.id.sz, "field 'mInterSonglistName'", TextView.class);
    target.mRecView = Utils.castView(Utils.findRequiredView(source, R.id.rc, "field 'mRecView'"), R.id.rc, "field 'mRecView'", RecyclerView.class);
    target.mDetailTopbar = Utils.castView(Utils.findRequiredView(source, R.id.b_, "field 'mDetailTopbar'"), R.id.b_, "field 'mDetailTopbar'", DetailTopBar.class);
    target.mColltoolbar = Utils.castView(Utils.findRequiredView(source, R.id.m_, "field 'mColltoolbar'"), R.id.m_, "field 'mColltoolbar'", CollapsingToolbarLayout.class);
    target.mTitleBackg = Utils.castView(Utils.findRequiredView(source, R.id.ll9Bg, "field 'mTitleBackg'"), R.id.ll9Bg, "field 'mTitleBackg'", View.class);
    target.mIvCollView = Utils.castView(Utils.findRequiredView(source, R.id.iw, "field 'mIvCollView'"), R.id.iw, "field 'mIvCollView'", ImageView.class);
    target.mEmpty = Utils.castView(Utils.findRequiredView(source, R.id.vg, "field 'mEmpty'"), R.id.vg, "field 'mEmpty'", LinearLayout.class);
    target.mViewStatus = Utils.castView(Utils.findRequiredView(source, R.id.v9, "field 'mViewStatus'"), R.id.v9, "field 'mViewStatus'", View.class);
    target.mSmartRefresh = Utils.castView(Utils.findRequiredView(source, R.id.iv, "field 'mSmartRefresh'"), R.id.iv, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    // All three ids call clickView(View), so the activity must tell them apart by the view passed
    // in.
    view = Utils.findRequiredView(source, R.id.f1, "method 'clickView'");
    playAllView = view;
    // After a click this listener ignores further clicks until the main loop runs again, so a
    // double tap calls clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mv, "method 'clickView'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mm, "method 'clickView'");
    manageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local because the field is cleared before the view fields are.
    FireBaseSonglistDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind hits the check above.
    this.target = null;

    // Nulling these lets the views be collected while the activity lives on; later access then
    // fails with a null.
    target.mAppbarLayout = null;
    target.mSonglistMy = null;
    target.mSonglistNew = null;
    target.mSonglistInter = null;
    target.mMySonglistBg = null;
    target.mMySonglistIcon = null;
    target.mMySonglistName = null;
    target.mNewBg = null;
    target.mNewIcon = null;
    target.mInterSonglistBg = null;
    target.mInterSonglistIcon = null;
    target.mInterSonglistName = null;
    target.mRecView = null;
    target.mDetailTopbar = null;
    target.mColltoolbar = null;
    target.mTitleBackg = null;
    target.mIvCollView = null;
    target.mEmpty = null;
    target.mViewStatus = null;
    target.mSmartRefresh = null;

    // Each anonymous listener holds target, so detaching it keeps the views from holding the
    // activity.
    playAllView.setOnClickListener(null);
    playAllView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    manageView.setOnClickListener(null);
    manageView = null;
  }
}
