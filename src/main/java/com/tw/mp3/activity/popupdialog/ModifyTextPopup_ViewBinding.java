/*
 * Binds ModifyTextPopup's text field and title, and sends taps on the confirm and cancel views to
 * clickView. It uses debounced listeners, which drop rapid repeat taps. unbind nulls both fields
 * and detaches both listeners, and throws if the bindings are already cleared.
 */
package com.tw.mp3.activity.popupdialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tw.free.music.downloader.mp3.download.R;

public class ModifyTextPopup_ViewBinding implements Unbinder {
  public ModifyTextPopup target;

  public View confirmView;

  public View cancelView;

  public ModifyTextPopup_ViewBinding(ModifyTextPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so a missing view fails during binding
    // rather than later in showEdit.
    target.mEtName = Utils.castView(Utils.findRequiredView(source, R.id.ho, "field 'mEtName'"), R.id.ho, "field 'mEtName'", EditText.class);
    target.mTitle = Utils.castView(Utils.findRequiredView(source, R.id.a10, "field 'mTitle'"), R.id.a10, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.a18, "method 'clickView'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zi, "method 'clickView'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyTextPopup target = this.target;
    // The local copy keeps the popup reachable for nulling its fields after this.target is
    // cleared; a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mTitle = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
