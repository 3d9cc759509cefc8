/*
 * Binds SingerDetailFragment's list, edit icon and refresh layout, and sends clicks on the edit
 * icon and on the play view (id f0) to cliclView. The two clicked views are kept so that unbind
 * can detach their listeners as well as clear the fields. unbind may run only once.
 */
package com.tw.mp3.activity.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import tw.free.music.downloader.mp3.download.R;

public class SingerDetailFragment_ViewBinding implements Unbinder {
  public SingerDetailFragment target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  public View editView;

  public View playView;

  public SingerDetailFragment_ViewBinding(final SingerDetailFragment target, View source) {
    this.target = target;

    target.mRecView = Utils.castView(Utils.findRequiredView(source, R.id.uv, "field 'mRecView'"), R.id.uv, "field 'mRecView'", RecyclerView.class);
    // One lookup serves both the field and the click handler.
    View view = Utils.findRequiredView(source, R.id.mm, "field 'mIvEdit' and method 'cliclView'");
    target.mIvEdit = Utils.castView(view, R.id.mm, "field 'mIvEdit'", ImageView.class);
    editView = view;
    // The debouncing listener drops a tap that closely follows another, so a double tap does not
    // call cliclView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cliclView(p0);
      }
    });
    target.mSmartRefresh = Utils.castView(Utils.findRequiredView(source, R.id.w6, "field 'mSmartRefresh'"), R.id.w6, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    // The play view gets a listener but no field in the fragment.
    view = Utils.findRequiredView(source, R.id.f0, "method 'cliclView'");
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cliclView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SingerDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecView = null;
    target.mIvEdit = null;
    target.mSmartRefresh = null;

    // Detaching listeners stops clicks from reaching a fragment whose view fields are now null.
    editView.setOnClickListener(null);
    editView = null;
    playView.setOnClickListener(null);
    playView = null;
  }
}
