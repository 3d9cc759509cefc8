/*
 * Binds the name text view and puts debounced click listeners on the confirm view a18 and the
 * cancel view zi. Each listener calls the callback only when the clicked view's id is a18, and
 * both then dismiss the popup. unbind removes both listeners and clears every reference, and a
 * second call throws IllegalStateException.
 */
package com.tw.mp3.activity.popupdialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tw.free.music.downloader.mp3.download.R;

public class RewardPopup_ViewBinding implements Unbinder {
  public RewardPopup target;

  /**
   * Both clickable views are kept only so that unbind can detach their listeners.
   */
  public View confirmView;

  public View cancelView;

  public RewardPopup_ViewBinding(RewardPopup target, View source) {
    this.target = target;

    target.mTvName = Utils.castView(Utils.findRequiredView(source, R.id.a0t, "field 'mTvName'"), R.id.a0t, "field 'mTvName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.a18, "method 'clickView'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        RewardPopup popup = target;
        // Only the confirm button notifies the callback; both buttons close the popup
        if (p0.getId() == R.id.a18) {
          RewardPopup.RewardCallback callback = popup.callback;
          // The callback passed to the constructor may be null; in that case the click only
          // dismisses the popup.
          if (callback != null) {
            callback.onConfirm();
          }
        }
        popup.dismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.zi, "method 'clickView'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        RewardPopup popup = target;
        if (p0.getId() == R.id.a18) {
          RewardPopup.RewardCallback callback = popup.callback;
          if (callback != null) {
            callback.onConfirm();
          }
        }
        popup.dismiss();
      }
    });
  }

  @Override
  public void unbind() {
    RewardPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;

    // The listeners capture the popup, so they are removed before the view fields are cleared,
    // leaving the views holding no path back to it.
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
