/*
 * Looks up five views by id in the inflated layout and assigns each to its RotatePopup field,
 * after checking it has the expected type. unbind sets all five fields to null and throws
 * IllegalStateException if called a second time.
 */
package com.tw.mp3.activity.popupdialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tw.mp3.activity.customView.ViewStar;

import tw.free.music.downloader.mp3.download.R;

public class RotatePopup_ViewBinding implements Unbinder {
  public RotatePopup target;

  public RotatePopup_ViewBinding(RotatePopup target, View source) {
    this.target = target;

    target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.a1w, "field 'mTvTitle'"), R.id.a1w, "field 'mTvTitle'", TextView.class);
    target.mTMsgView = Utils.castView(Utils.findRequiredView(source, R.id.p9, "field 'mTMsgView'"), R.id.p9, "field 'mTMsgView'", LinearLayout.class);
    target.mTvSave = Utils.castView(Utils.findRequiredView(source, R.id.a1f, "field 'mTvSave'"), R.id.a1f, "field 'mTvSave'", TextView.class);
    target.mViewStar = Utils.castView(Utils.findRequiredView(source, R.id.a3k, "field 'mViewStar'"), R.id.a3k, "field 'mViewStar'", ViewStar.class);
    target.mTvCancel = Utils.castView(Utils.findRequiredView(source, R.id.zi, "field 'mTvCancel'"), R.id.zi, "field 'mTvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    RotatePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No click listeners are attached here, so unbinding only has to clear the fields.
    target.mTvTitle = null;
    target.mTMsgView = null;
    target.mTvSave = null;
    target.mViewStar = null;
    target.mTvCancel = null;
  }
}
