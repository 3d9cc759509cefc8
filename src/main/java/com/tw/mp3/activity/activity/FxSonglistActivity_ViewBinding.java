/*
 * Connects FxSonglistActivity's annotated fields and its click method to the views under a root
 * view, and later undoes that. The constructor looks up each required id in source, casts it to
 * the field's type and assigns it to target. For the three clickable ids it also keeps the view
 * and installs a debouncing listener that forwards to clickView. unbind clears every field and
 * listener and works only once.
 */
package com.tw.mp3.activity.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tw.free.music.downloader.mp3.download.R;

public class FxSonglistActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  public FxSonglistActivity target;

  /**
   * Kept so that unbind can detach the click listeners set in the constructor.
   */
  public View monthGroupView;

  public View weekGroupView;

  /**
   * R.id.en has no activity field, so this reference is the only handle kept on that view.
   */
  public View collView;

  public FxSonglistActivity_ViewBinding(final FxSonglistActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and castView throws if the view
    // has another type; the quoted text names the field in the error message.
    target.mTvWeekNum = Utils.castView(Utils.findRequiredView(source, R.id.a2a, "field 'mTvWeekNum'"), R.id.a2a, "field 'mTvWeekNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ev, "field 'mMonthGroup' and method 'clickView'");
    target.mMonthGroup = Utils.castView(view, R.id.ev, "field 'mMonthGroup'", ConstraintLayout.class);
    monthGroupView = view;
    // The debouncing listener ignores repeat clicks while one is still being handled, then calls
    // clickView with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.mRecView = Utils.castView(Utils.findRequiredView(source, R.id.uv, "field 'mRecView'"), R.id.uv, "field 'mRecView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fc, "field 'mWeekGroup' and method 'clickView'");
    target.mWeekGroup = Utils.castView(view, R.id.fc, "field 'mWeekGroup'", ConstraintLayout.class);
    weekGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.mRecMusic = Utils.castView(Utils.findRequiredView(source, R.id.uz, "field 'mRecMusic'"), R.id.uz, "field 'mRecMusic'", RecyclerView.class);
    target.mIvCollIcon = Utils.castView(Utils.findRequiredView(source, R.id.mg, "field 'mIvCollIcon'"), R.id.mg, "field 'mIvCollIcon'", ImageView.class);
    target.mIvWeekIcon = Utils.castView(Utils.findRequiredView(source, R.id.oc, "field 'mIvWeekIcon'"), R.id.oc, "field 'mIvWeekIcon'", ImageView.class);
    target.mIvMonthIcon = Utils.castView(Utils.findRequiredView(source, R.id.n4, "field 'mIvMonthIcon'"), R.id.n4, "field 'mIvMonthIcon'", ImageView.class);
    target.mTvCollNum = Utils.castView(Utils.findRequiredView(source, R.id.zl, "field 'mTvCollNum'"), R.id.zl, "field 'mTvCollNum'", TextView.class);
    target.mTvMonthNum = Utils.castView(Utils.findRequiredView(source, R.id.a0r, "field 'mTvMonthNum'"), R.id.a0r, "field 'mTvMonthNum'", TextView.class);
    // Only a click is bound for this id; the view is looked up but never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.en, "method 'clickView'");
    collView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    FxSonglistActivity target = this.target;
    // A second unbind throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWeekNum = null;
    target.mMonthGroup = null;
    target.mRecView = null;
    target.mWeekGroup = null;
    target.mRecMusic = null;
    target.mIvCollIcon = null;
    target.mIvWeekIcon = null;
    target.mIvMonthIcon = null;
    target.mTvCollNum = null;
    target.mTvMonthNum = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the activity.
    monthGroupView.setOnClickListener(null);
    monthGroupView = null;
    weekGroupView.setOnClickListener(null);
    weekGroupView = null;
    collView.setOnClickListener(null);
    collView = null;
  }
}
