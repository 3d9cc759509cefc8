/*
 * Binds a HomeYeFragment's views for the ButterKnife view-binding library. The constructor looks
 * up the list, the song-list label and the refresh layout by id in the given root view and stores
 * them in the fragment's fields. unbind later clears those fields and the stored target.
 */
package com.tw.mp3.activity.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import tw.free.music.downloader.mp3.download.R;

public class HomeYeFragment_ViewBinding implements Unbinder {
  public HomeYeFragment target;

  public HomeYeFragment_ViewBinding(HomeYeFragment target, View source) {
    this.target = target;

    target.mRecView = Utils.castView(Utils.findRequiredView(source, R.id.uv, "field 'mRecView'"), R.id.uv, "field 'mRecView'", RecyclerView.class);
    target.mTvSonglist = Utils.castView(Utils.findRequiredView(source, R.id.a1o, "field 'mTvSonglist'"), R.id.a1o, "field 'mTvSonglist'", TextView.class);
    target.mSmartRefresh = Utils.castView(Utils.findRequiredView(source, R.id.w6, "field 'mSmartRefresh'"), R.id.w6, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeYeFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecView = null;
    target.mTvSonglist = null;
    target.mSmartRefresh = null;
  }
}
