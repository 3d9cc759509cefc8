/*
 * Wires an MCommentActivity's views into its fields and sends clicks on five views to its
 * clickView method, then undoes all of it in unbind. The constructor looks up each view by id in
 * the source tree, casts it to the field's declared type and stores it on the target. Views that
 * also take clicks are kept in this object's own fields, so unbind can detach their listeners
 * later. unbind works only once after construction: it nulls the target reference first, so a
 * second call throws.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import tw.free.music.downloader.mp3.download.R;

public class MCommentActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a repeat unbind is
   * detected.
   */
  public MCommentActivity target;

  /**
   * Views with click listeners attached, kept only so unbind can clear them. The two click-only
   * views are never assigned to a target field, so these are the only references to them.
   */
  public View viewIvIcon;

  public View viewTvHot;

  public View viewTvLast;

  public View viewClickOnlyOther;

  public View viewClickOnly;

  public MCommentActivity_ViewBinding(final MCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so a layout missing any of these
    // views fails here rather than later through a null field. The description string is used in
    // that error message.
    view = Utils.findRequiredView(source, R.id.ms, "field 'mIvIcon' and method 'clickView'");
    target.mIvIcon = Utils.castView(view, R.id.ms, "field 'mIvIcon'", ImageView.class);
    viewIvIcon = view;
    // The anonymous listener captures the constructor's final target parameter, not the field, so
    // it keeps calling the activity until unbind removes it from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // castView throws if the view found under the id is not the requested class, for example a
    // TextView where a ConstraintLayout is expected.
    target.mTypeDynamice = Utils.castView(Utils.findRequiredView(source, R.id.eo, "field 'mTypeDynamice'"), R.id.eo, "field 'mTypeDynamice'", ConstraintLayout.class);
    target.mTypeMusicSonglist = Utils.castView(Utils.findRequiredView(source, R.id.ew, "field 'mTypeMusicSonglist'"), R.id.ew, "field 'mTypeMusicSonglist'", ConstraintLayout.class);
    target.mTvContent = Utils.castView(Utils.findRequiredView(source, R.id.zr, "field 'mTvContent'"), R.id.zr, "field 'mTvContent'", TextView.class);
    target.mRvImage = Utils.castView(Utils.findRequiredView(source, R.id.uv, "field 'mRvImage'"), R.id.uv, "field 'mRvImage'", RecyclerView.class);
    target.mRecView = Utils.castView(Utils.findRequiredView(source, R.id.uw, "field 'mRecView'"), R.id.uw, "field 'mRecView'", RecyclerView.class);
    target.mSmartRefresh = Utils.castView(Utils.findRequiredView(source, R.id.w6, "field 'mSmartRefresh'"), R.id.w6, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mTvLikeNum = Utils.castView(Utils.findRequiredView(source, R.id.a0i, "field 'mTvLikeNum'"), R.id.a0i, "field 'mTvLikeNum'", TextView.class);
    target.mTvPinglunNum = Utils.castView(Utils.findRequiredView(source, R.id.a19, "field 'mTvPinglunNum'"), R.id.a19, "field 'mTvPinglunNum'", TextView.class);
    target.mTvTypeName = Utils.castView(Utils.findRequiredView(source, R.id.a21, "field 'mTvTypeName'"), R.id.a21, "field 'mTvTypeName'", TextView.class);
    target.mTvTypeSinger = Utils.castView(Utils.findRequiredView(source, R.id.a22, "field 'mTvTypeSinger'"), R.id.a22, "field 'mTvTypeSinger'", TextView.class);
    target.mTvUserName = Utils.castView(Utils.findRequiredView(source, R.id.a24, "field 'mTvUserName'"), R.id.a24, "field 'mTvUserName'", TextView.class);
    target.mMusicSonglistIcon = Utils.castView(Utils.findRequiredView(source, R.id.n9, "field 'mMusicSonglistIcon'"), R.id.n9, "field 'mMusicSonglistIcon'", ImageView.class);
    target.mTvTime = Utils.castView(Utils.findRequiredView(source, R.id.a1v, "field 'mTvTime'"), R.id.a1v, "field 'mTvTime'", TextView.class);
    target.mIvLike = Utils.castView(Utils.findRequiredView(source, R.id.n2, "field 'mIvLike'"), R.id.n2, "field 'mIvLike'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.a07, "field 'mTvHot' and method 'clickView'");
    target.mTvHot = Utils.castView(view, R.id.a07, "field 'mTvHot'", TextView.class);
    viewTvHot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.mTvType = Utils.castView(Utils.findRequiredView(source, R.id.a20, "field 'mTvType'"), R.id.a20, "field 'mTvType'", TextView.class);
    target.mSonglistGroup = Utils.castView(Utils.findRequiredView(source, R.id.ex, "field 'mSonglistGroup'"), R.id.ex, "field 'mSonglistGroup'", ConstraintLayout.class);
    target.mTvMusicSonglistName = Utils.castView(Utils.findRequiredView(source, R.id.a0y, "field 'mTvMusicSonglistName'"), R.id.a0y, "field 'mTvMusicSonglistName'", TextView.class);
    target.mTvSingerName = Utils.castView(Utils.findRequiredView(source, R.id.a1m, "field 'mTvSingerName'"), R.id.a1m, "field 'mTvSingerName'", TextView.class);
    target.mInputgroup = Utils.castView(Utils.findRequiredView(source, R.id.er, "field 'mInputgroup'"), R.id.er, "field 'mInputgroup'", ConstraintLayout.class);
    target.mIvTypeIcon = Utils.castView(Utils.findRequiredView(source, R.id.o9, "field 'mIvTypeIcon'"), R.id.o9, "field 'mIvTypeIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.a0e, "field 'mTvLast' and method 'clickView'");
    target.mTvLast = Utils.castView(view, R.id.a0e, "field 'mTvLast'", TextView.class);
    viewTvLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // Click-only binding: the view is found and given a listener, but no target field receives it.
    view = Utils.findRequiredView(source, R.id.mm, "method 'clickView'");
    viewClickOnly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.p6, "method 'clickView'");
    viewClickOnlyOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    MCommentActivity target = this.target;
    // A second unbind, or an unbind after a failed one, reaches this point with a null target and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so the binding counts as spent even if a later step
    // throws.
    this.target = null;

    // Releases every view reference the constructor gave the activity, so it no longer points into
    // the view tree.
    target.mIvIcon = null;
    target.mTypeDynamice = null;
    target.mTypeMusicSonglist = null;
    target.mTvContent = null;
    target.mRvImage = null;
    target.mRecView = null;
    target.mSmartRefresh = null;
    target.mTvLikeNum = null;
    target.mTvPinglunNum = null;
    target.mTvTypeName = null;
    target.mTvTypeSinger = null;
    target.mTvUserName = null;
    target.mMusicSonglistIcon = null;
    target.mTvTime = null;
    target.mIvLike = null;
    target.mTvHot = null;
    target.mTvType = null;
    target.mSonglistGroup = null;
    target.mTvMusicSonglistName = null;
    target.mTvSingerName = null;
    target.mInputgroup = null;
    target.mIvTypeIcon = null;
    target.mTvLast = null;

    // Listeners are removed from the views themselves because each one still holds the activity
    // and would keep calling clickView after unbind.
    viewIvIcon.setOnClickListener(null);
    viewIvIcon = null;
    viewTvHot.setOnClickListener(null);
    viewTvHot = null;
    viewTvLast.setOnClickListener(null);
    viewTvLast = null;
    viewClickOnly.setOnClickListener(null);
    viewClickOnly = null;
    viewClickOnlyOther.setOnClickListener(null);
    viewClickOnlyOther = null;
  }
}
