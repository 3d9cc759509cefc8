/*
 * Connects HomePageActivity to its layout: the constructor looks up every required view by id,
 * casts it into the matching target field, and attaches click forwarding to clickView for the
 * seven clickable ids. The views that carry listeners are kept in fields, so unbind can detach
 * their listeners after clearing the target's view fields. The binding holds the target from
 * construction until unbind, and a second unbind throws.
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

public class HomePageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a repeated unbind is detected.
   */
  public HomePageActivity target;

  public View viewWeekGroup;

  public View viewMonthGroup;

  public View viewIcon;

  public View viewFriends;

  public View viewNotices;

  public View viewVisitors;

  public View viewColl;

  public HomePageActivity_ViewBinding(final HomePageActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised when the id is not in the layout. Naming
    // both the field and the method shows which binding needed the view.
    view = Utils.findRequiredView(source, R.id.fc, "field 'mWeekGroup' and method 'clickView'");
    target.mWeekGroup = Utils.castView(view, R.id.fc, "field 'mWeekGroup'", ConstraintLayout.class);
    viewWeekGroup = view;
    // Every listener forwards to the same clickView, which tells the sources apart by v.getId().
    // The debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ev, "field 'mMonthGroup' and method 'clickView'");
    target.mMonthGroup = Utils.castView(view, R.id.ev, "field 'mMonthGroup'", ConstraintLayout.class);
    viewMonthGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Views without click handling are just looked up and cast. A view of the wrong type fails
    // here, naming the field, rather than later in the activity.
    target.mIvCollIcon = Utils.castView(Utils.findRequiredView(source, R.id.mg, "field 'mIvCollIcon'"), R.id.mg, "field 'mIvCollIcon'", ImageView.class);
    target.mIvMonthIcon = Utils.castView(Utils.findRequiredView(source, R.id.n4, "field 'mIvMonthIcon'"), R.id.n4, "field 'mIvMonthIcon'", ImageView.class);
    target.mTvNoticesNum = Utils.castView(Utils.findRequiredView(source, R.id.a16, "field 'mTvNoticesNum'"), R.id.a16, "field 'mTvNoticesNum'", TextView.class);
    target.mTvVisitorsNum = Utils.castView(Utils.findRequiredView(source, R.id.a27, "field 'mTvVisitorsNum'"), R.id.a27, "field 'mTvVisitorsNum'", TextView.class);
    // Declared as a plain View in the activity, so no cast is needed.
    target.mIvFriendsRed = Utils.findRequiredView(source, R.id.a32, "field 'mIvFriendsRed'");
    target.mRecLocal = Utils.castView(Utils.findRequiredView(source, R.id.ux, "field 'mRecLocal'"), R.id.ux, "field 'mRecLocal'", RecyclerView.class);
    target.mIvNoticesRed = Utils.findRequiredView(source, R.id.a3b, "field 'mIvNoticesRed'");
    target.mIvVisitorsRed = Utils.findRequiredView(source, R.id.a3u, "field 'mIvVisitorsRed'");
    target.mIvWeekIcon = Utils.castView(Utils.findRequiredView(source, R.id.oc, "field 'mIvWeekIcon'"), R.id.oc, "field 'mIvWeekIcon'", ImageView.class);
    target.mTvFriendsNum = Utils.castView(Utils.findRequiredView(source, R.id.a02, "field 'mTvFriendsNum'"), R.id.a02, "field 'mTvFriendsNum'", TextView.class);
    target.mRecColl = Utils.castView(Utils.findRequiredView(source, R.id.uq, "field 'mRecColl'"), R.id.uq, "field 'mRecColl'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ms, "field 'mIvIcon' and method 'clickView'");
    target.mIvIcon = Utils.castView(view, R.id.ms, "field 'mIvIcon'", ImageView.class);
    viewIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mTvMonthNum = Utils.castView(Utils.findRequiredView(source, R.id.a0r, "field 'mTvMonthNum'"), R.id.a0r, "field 'mTvMonthNum'", TextView.class);
    target.mTvWeekNum = Utils.castView(Utils.findRequiredView(source, R.id.a2a, "field 'mTvWeekNum'"), R.id.a2a, "field 'mTvWeekNum'", TextView.class);
    target.mIvSex = Utils.castView(Utils.findRequiredView(source, R.id.nz, "field 'mIvSex'"), R.id.nz, "field 'mIvSex'", ImageView.class);
    target.mTvName = Utils.castView(Utils.findRequiredView(source, R.id.a10, "field 'mTvName'"), R.id.a10, "field 'mTvName'", TextView.class);
    target.mTvQianming = Utils.castView(Utils.findRequiredView(source, R.id.a1c, "field 'mTvQianming'"), R.id.a1c, "field 'mTvQianming'", TextView.class);
    target.mTvCollNum = Utils.castView(Utils.findRequiredView(source, R.id.zl, "field 'mTvCollNum'"), R.id.zl, "field 'mTvCollNum'", TextView.class);
    // This id has no field in the activity; the view is fetched only to attach the click listener,
    // hence the "method 'clickView'" description.
    view = Utils.findRequiredView(source, R.id.a31, "method 'clickView'");
    viewFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a3a, "method 'clickView'");
    viewNotices = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a3t, "method 'clickView'");
    viewVisitors = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.en, "method 'clickView'");
    viewColl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomePageActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing, because the first call has
    // already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding no longer references the activity.
    this.target = null;

    // Drops the activity's references to the bound views, so code running after unbind sees null.
    target.mWeekGroup = null;
    target.mMonthGroup = null;
    target.mIvCollIcon = null;
    target.mIvMonthIcon = null;
    target.mTvNoticesNum = null;
    target.mTvVisitorsNum = null;
    target.mRecLocal = null;
    target.mIvNoticesRed = null;
    target.mIvWeekIcon = null;
    target.mTvFriendsNum = null;
    target.mRecColl = null;
    target.mIvIcon = null;
    target.mTvMonthNum = null;
    target.mTvWeekNum = null;
    target.mIvSex = null;
    target.mTvName = null;
    target.mTvQianming = null;
    target.mTvCollNum = null;

    // Removes each forwarding listener before dropping the reference, so later taps cannot reach
    // clickView on a torn-down activity.
    viewWeekGroup.setOnClickListener(null);
    viewWeekGroup = null;
    viewMonthGroup.setOnClickListener(null);
    viewMonthGroup = null;
    viewIcon.setOnClickListener(null);
    viewIcon = null;
    viewFriends.setOnClickListener(null);
    viewFriends = null;
    viewNotices.setOnClickListener(null);
    viewNotices = null;
    viewVisitors.setOnClickListener(null);
    viewVisitors = null;
    viewColl.setOnClickListener(null);
    viewColl = null;
  }
}
