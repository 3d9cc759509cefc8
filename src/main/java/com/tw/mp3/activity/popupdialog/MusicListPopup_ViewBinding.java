/*
 * Finds the RecyclerView with id uv in the inflated layout, stores it in MusicListPopup.mRvList
 * and checks that it is a RecyclerView. unbind clears the field, and a second unbind throws
 * IllegalStateException.
 */
package com.tw.mp3.activity.popupdialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tw.free.music.downloader.mp3.download.R;

public class MusicListPopup_ViewBinding implements Unbinder {
  public MusicListPopup target;

  public MusicListPopup_ViewBinding(MusicListPopup target, View source) {
    this.target = target;

    target.mRvList = Utils.castView(Utils.findRequiredView(source, R.id.uv, "field 'mRvList'"), R.id.uv, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MusicListPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
  }
}
