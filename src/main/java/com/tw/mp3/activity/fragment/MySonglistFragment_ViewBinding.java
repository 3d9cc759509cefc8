/*
 * Binds the views of MySonglistFragment from an inflated layout. The constructor looks up each
 * required view by id, checks its class and stores it in the fragment's fields. unbind clears
 * those fields and can run only once per binding.
 */
package com.tw.mp3.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tw.free.music.downloader.mp3.download.R;

public class MySonglistFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  public MySonglistFragment target;

  public MySonglistFragment_ViewBinding(MySonglistFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the layout has no such id, and castView throws if the view is of
    // another class, so a layout mismatch fails here rather than later in the fragment.
    target.mRvSonglist = Utils.castView(Utils.findRequiredView(source, R.id.v2, "field 'mRvSonglist'"), R.id.v2, "field 'mRvSonglist'", RecyclerView.class);
    // The type label is only looked up and type-checked, the fragment does not keep it
    TextView songlistTypeView = Utils.castView(Utils.findRequiredView(source, R.id.a1r, "field 'mTvSonglistType'"), R.id.a1r, "field 'mTvSonglistType'", TextView.class);
    target.mTvSonglistNum = Utils.castView(Utils.findRequiredView(source, R.id.a1q, "field 'mTvSonglistNum'"), R.id.a1q, "field 'mTvSonglistNum'", TextView.class);
    target.mIvSonglistAdd = Utils.castView(Utils.findRequiredView(source, R.id.o4, "field 'mIvSonglistAdd'"), R.id.o4, "field 'mIvSonglistAdd'", ImageView.class);
    target.mIvSonglistEdit = Utils.castView(Utils.findRequiredView(source, R.id.o5, "field 'mIvSonglistEdit'"), R.id.o5, "field 'mIvSonglistEdit'", ImageView.class);
    target.mOkGroup = Utils.castView(Utils.findRequiredView(source, R.id.p_, "field 'mOkGroup'"), R.id.p_, "field 'mOkGroup'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MySonglistFragment target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields set in the constructor are cleared; the type label was never stored.
    target.mRvSonglist = null;
    target.mTvSonglistNum = null;
    target.mIvSonglistAdd = null;
    target.mIvSonglistEdit = null;
    target.mOkGroup = null;
  }
}
