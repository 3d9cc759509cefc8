/*
 * Looks up DownloadActivity's tab layout and view pager by id in a root view, stores them in its
 * fields, and clears both fields on unbind.
 */
package com.tw.mp3.activity.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

import tw.free.music.downloader.mp3.download.R;

public class DownloadActivity_ViewBinding implements Unbinder {
  public DownloadActivity target;

  public DownloadActivity_ViewBinding(DownloadActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not of the given class.
    target.mTablayout = Utils.castView(Utils.findRequiredView(source, R.id.xf, "field 'mTablayout'"), R.id.xf, "field 'mTablayout'", CommonTabLayout.class);
    target.mPager = Utils.castView(Utils.findRequiredView(source, R.id.a3e, "field 'mPager'"), R.id.a3e, "field 'mPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DownloadActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.mPager = null;
  }
}
