/*
 * Binds GenersFragment's recycler view from id uv when constructed and clears it in unbind, which
 * throws IllegalStateException if called a second time.
 */
package com.tw.mp3.activity.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tw.free.music.downloader.mp3.download.R;

public class GenersFragment_ViewBinding implements Unbinder {
  public GenersFragment target;

  public GenersFragment_ViewBinding(GenersFragment target, View source) {
    this.target = target;

    target.mRecView = Utils.castView(Utils.findRequiredView(source, R.id.uv, "field 'mRecView'"), R.id.uv, "field 'mRecView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GenersFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecView = null;
  }
}
