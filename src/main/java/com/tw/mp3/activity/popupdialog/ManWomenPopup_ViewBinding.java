/*
 * Finds the man, woman and secret views in ManWomenPopup's layout. Each gets a debounced listener
 * that forwards the clicked view to clickView, which picks the branch by view id. No fields are
 * bound, so unbind only detaches and clears the three listeners.
 */
package com.tw.mp3.activity.popupdialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tw.free.music.downloader.mp3.download.R;

public class ManWomenPopup_ViewBinding implements Unbinder {
  public ManWomenPopup target;

  public View manView;

  public View womenView;

  public View secretView;

  public ManWomenPopup_ViewBinding(ManWomenPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the inflated layout lacks this id, so these three lookups fix
    // which ids the layout must contain.
    view = Utils.findRequiredView(source, R.id.a0m, "method 'clickView'");
    manView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a2c, "method 'clickView'");
    womenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.za, "method 'clickView'");
    secretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled directly here, without a local copy, but the guard still makes a second
    // unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    manView.setOnClickListener(null);
    manView = null;
    womenView.setOnClickListener(null);
    womenView = null;
    secretView.setOnClickListener(null);
    secretView = null;
  }
}
