/*
 * Binds FriendModifyPopup's action row and a cancel view, giving each a debounced click listener
 * that ends by dismissing the popup. Only a click whose view id is R.id.zu reaches
 * callback.onClick. unbind detaches both listeners and may run only once.
 */
package com.tw.mp3.activity.popupdialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tw.free.music.downloader.mp3.download.R;

public class FriendModifyPopup_ViewBinding implements Unbinder {
  public FriendModifyPopup target;

  public View deleteReportView;

  public View cancelView;

  public FriendModifyPopup_ViewBinding(FriendModifyPopup target, View source) {
    this.target = target;

    View view;
    // One view serves as both the bound mDeleteReport field and the click target, hence a single
    // lookup with a combined description.
    view = Utils.findRequiredView(source, R.id.zu, "field 'mDeleteReport' and method 'clickView'");
    target.mDeleteReport = Utils.castView(view, R.id.zu, "field 'mDeleteReport'", TextView.class);
    deleteReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (v.getId() == R.id.zu) {
          FriendModifyPopup.ModifyActionListener callback = target.callback;
          if (callback != null) {
            callback.onClick();
          }
        }
        // Dismisses whether or not a callback is set.
        target.dismiss();
      }
    });
    // The cancel view has id R.id.zi, so the R.id.zu test inside its listener is never met and a
    // tap there only dismisses.
    view = Utils.findRequiredView(source, R.id.zi, "method 'clickView'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (v.getId() == R.id.zu) {
          FriendModifyPopup.ModifyActionListener callback = target.callback;
          if (callback != null) {
            callback.onClick();
          }
        }
        target.dismiss();
      }
    });
  }

  @Override
  public void unbind() {
    FriendModifyPopup target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeleteReport = null;

    deleteReportView.setOnClickListener(null);
    deleteReportView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
