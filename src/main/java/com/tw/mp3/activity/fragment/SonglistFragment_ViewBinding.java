/*
 * Binds SonglistFragment's recycler view and refresh layout by id, with class checks. unbind
 * clears both fields and throws if it is called a second time.
 */
package com.tw.mp3.activity.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import tw.free.music.downloader.mp3.download.R;

public class SonglistFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind is detected this way.
   */
  public SonglistFragment target;

  public SonglistFragment_ViewBinding(SonglistFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another class.
    target.mRecView = Utils.castView(Utils.findRequiredView(source, R.id.uv, "field 'mRecView'"), R.id.uv, "field 'mRecView'", RecyclerView.class);
    target.mSmartRefresh = Utils.castView(Utils.findRequiredView(source, R.id.w6, "field 'mSmartRefresh'"), R.id.w6, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SonglistFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecView = null;
    target.mSmartRefresh = null;
  }
}
