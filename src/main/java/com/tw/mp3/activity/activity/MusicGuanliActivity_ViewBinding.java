/*
 * Connects MusicGuanliActivity's RecyclerView field and its R.id.p_ click handler to the inflated
 * views, and unbind undoes both. Each required view lookup fails at once if the id is missing or
 * has the wrong type. The click listener is a debouncing one, so rapid repeated taps collapse
 * before clickView runs.
 */
package com.tw.mp3.activity.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tw.free.music.downloader.mp3.download.R;

public class MusicGuanliActivity_ViewBinding implements Unbinder {
  public MusicGuanliActivity target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  public View clickableView;

  public MusicGuanliActivity_ViewBinding(final MusicGuanliActivity target, View source) {
    this.target = target;

    View view;
    target.mRecView = Utils.castView(Utils.findRequiredView(source, R.id.uv, "field 'mRecView'"), R.id.uv, "field 'mRecView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.p_, "method 'clickView'");
    clickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MusicGuanliActivity target = this.target;
    // Calling unbind a second time throws here instead of clearing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecView = null;

    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
