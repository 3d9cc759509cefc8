/*
 * Finds MySonglistActivity's tab layout and pager in the inflated view and assigns them to its
 * fields, failing if either id is missing or has the wrong type; unbind clears both fields.
 */
package com.tw.mp3.activity.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

import tw.free.music.downloader.mp3.download.R;

public class MySonglistActivity_ViewBinding implements Unbinder {
  public MySonglistActivity target;

  public MySonglistActivity_ViewBinding(MySonglistActivity target, View source) {
    this.target = target;

    target.commonTabLayout = Utils.castView(Utils.findRequiredView(source, R.id.wa, "field 'commonTabLayout'"), R.id.wa, "field 'commonTabLayout'", CommonTabLayout.class);
    target.mPager = Utils.castView(Utils.findRequiredView(source, R.id.a3e, "field 'mPager'"), R.id.a3e, "field 'mPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MySonglistActivity target = this.target;
    // Throws if an earlier unbind has already cleared the bindings.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.commonTabLayout = null;
    target.mPager = null;
  }
}
