/*
 * Connects a LocalResFragment to its layout. The constructor fills the list and edit-icon fields
 * by view id and routes clicks on the edit icon and on a second view to the fragment's cliclView.
 * unbind clears the fields and detaches both listeners.
 */
package com.tw.mp3.activity.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tw.free.music.downloader.mp3.download.R;

public class LocalResFragment_ViewBinding implements Unbinder {
  public LocalResFragment target;

  public View editView;

  public View backView;

  public LocalResFragment_ViewBinding(final LocalResFragment target, View source) {
    this.target = target;

    target.mRecView = Utils.castView(Utils.findRequiredView(source, R.id.uv, "field 'mRecView'"), R.id.uv, "field 'mRecView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mm, "field 'mIvEdit' and method 'cliclView'");
    target.mIvEdit = Utils.castView(view, R.id.mm, "field 'mIvEdit'", ImageView.class);
    // The view is kept here so that unbind can remove its listener after the fragment's field has
    // been nulled.
    editView = view;
    // The debouncing listener filters rapid repeat taps before forwarding the tapped view, whose
    // id cliclView switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cliclView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.f0, "method 'cliclView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cliclView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LocalResFragment target = this.target;
    // Calling unbind twice throws here, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecView = null;
    target.mIvEdit = null;

    editView.setOnClickListener(null);
    editView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
