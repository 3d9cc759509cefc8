/*
 * Connects the main screen's pager, status bar view and tab layout to the activity, and sends taps
 * on two further views to the activity's clickView. unbind nulls those fields and detaches both
 * listeners; it may run only once.
 */
package com.tw.mp3.activity.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

import tw.free.music.downloader.mp3.download.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public View searchView;

  public View settingsView;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;
    View view;

    target.mPager = Utils.castView(Utils.findRequiredView(source, R.id.ps, "field 'mPager'"), R.id.ps, "field 'mPager'", ViewPager.class);
    // No cast is applied, so the field receives the plain View found under this id.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_bar_status, "field 'mViewStatus'");
    target.mTablayout = Utils.castView(Utils.findRequiredView(source, R.id.pt, "field 'mTablayout'"), R.id.pt, "field 'mTablayout'", CommonTabLayout.class);
    // The two click targets get no activity field; only this binding keeps them for unbind.
    view = Utils.findRequiredView(source, R.id.jx, "method 'clickView'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ny, "method 'clickView'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mViewStatus = null;
    target.mTablayout = null;

    // Detaching the listeners removes their captured reference to the activity.
    searchView.setOnClickListener(null);
    searchView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
  }
}
