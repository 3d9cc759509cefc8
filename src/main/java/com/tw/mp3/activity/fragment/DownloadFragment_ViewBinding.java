/*
 * Binds DownloadFragment's text view, recycler view and image view by id and attaches a debounced
 * click handler to the f0 view; unbind undoes all of this. In local mode a click plays the
 * adapter's whole list from index 0 through the activity's music service. Otherwise each click
 * switches between cancelling all downloads and starting all of them, updating the icon, the label
 * and every item's start flag.
 */
package com.tw.mp3.activity.fragment;

import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.bean.greendao.MusicEntity;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tw.free.music.downloader.mp3.download.R;

public class DownloadFragment_ViewBinding implements Unbinder {
  public DownloadFragment target;

  public View clickableView;

  /**
   * findRequiredView throws if an id is absent from the layout, so the fragment's layout must
   * contain a10, uv, nl and f0.
   */
  public DownloadFragment_ViewBinding(DownloadFragment target, View source) {
    this.target = target;

    target.mTvDown = Utils.castView(Utils.findRequiredView(source, R.id.a10, "field 'mTvDown'"), R.id.a10, "field 'mTvDown'", TextView.class);
    target.mRecView = Utils.castView(Utils.findRequiredView(source, R.id.uv, "field 'mRecView'"), R.id.uv, "field 'mRecView'", RecyclerView.class);
    target.mIvDown = Utils.castView(Utils.findRequiredView(source, R.id.nl, "field 'mIvDown'"), R.id.nl, "field 'mIvDown'", ImageView.class);
    clickableView = Utils.findRequiredView(source, R.id.f0, "method 'cliclView'");
    clickableView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        DownloadFragment fragment = target;
        switch (clickedView.getId()) {
          default:
            break;
          case R.id.f0:
              // Playback starts only when the music service is bound and the list is non-empty,
              // always from index 0.
              if (fragment.localMode) {
                  BaseActivity activity = (BaseActivity) fragment.requireActivity();
                  if(activity.musicService != null && fragment.adapter.getData()!=null && fragment.adapter.getData().size()>0){
                      try {
                          activity.musicService.playList(fragment.adapter.getData(),0);
                      } catch (RemoteException e) {
                          e.printStackTrace();
                      }
                  }
              } else {
                  //下载或停止
                  BaseActivity activity = (BaseActivity) fragment.requireActivity();
                  // True means downloads are running, so this click pauses them: it calls
                  // cancelAll and shows the start label. False restarts them with downloadAll on
                  // the current list and shows the pause label.
                  if (fragment.downloading) {
                      fragment.downloading=false;
                      fragment.mIvDown.setImageResource(R.drawable.p_);
                      fragment.mTvDown.setText(R.string.start_download);
                      // A RemoteException is only printed; the flag, icon and label have already
                      // changed even if the service call failed.
                      try {
                          activity.downloadService.cancelAll();
                      } catch (RemoteException e) {
                          e.printStackTrace();
                      }
                  } else {
                      fragment.downloading=true;
                      fragment.mIvDown.setImageResource(R.drawable.p9);
                      fragment.mTvDown.setText(R.string.pause_download);
                      try {
                          activity.downloadService.downloadAll(fragment.adapter.getData());
                      } catch (RemoteException e) {
                          e.printStackTrace();
                      }
                  }
                  // By now downloading holds the new state, so each item gets that value, and
                  // notifyDataSetChanged redraws every row.
                  for (MusicEntity entity : fragment.adapter.getData()) {
                      entity.setStartDownload(fragment.downloading);
                  }
                  fragment.adapter.notifyDataSetChanged();
              }
          break;
        }
      }
    });
  }

  @Override
  public void unbind() {
    DownloadFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvDown = null;
    target.mRecView = null;
    target.mIvDown = null;

    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
