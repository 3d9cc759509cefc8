/*
 * Binds GenresActivity's tab layout and pager from a root view and clears both on unbind.
 */
package com.tw.mp3.activity.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;

import butterknife.internal.Utils;

import tw.free.music.downloader.mp3.download.R;

public class GenresActivity_ViewBinding implements Unbinder {
  public GenresActivity target;

  public GenresActivity_ViewBinding(GenresActivity target, View source) {
    this.target = target;

    // Either lookup throws if the id is missing from source or the view has another type.
    target.mTablayout = Utils.castView(Utils.findRequiredView(source, R.id.xf, "field 'mTablayout'"), R.id.xf, "field 'mTablayout'", SlidingTabLayout.class);
    target.mPager = Utils.castView(Utils.findRequiredView(source, R.id.a3e, "field 'mPager'"), R.id.a3e, "field 'mPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GenresActivity target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.mPager = null;
  }
}
