/*
 * Connects the player screen's layout views to the activity's fields and routes ten clickable
 * views to the activity's single clickView handler, then reverses that wiring in unbind. The
 * constructor must run after the activity's layout exists under source, since every lookup is
 * required and fails at once if an id is absent or the view has the wrong type. Because one
 * handler serves all ten views, clickView has to tell them apart by the view it receives. After
 * unbind the activity's view fields are null, so code touching them must not run then.
 */
package com.tw.mp3.activity.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tw.mp3.activity.customView.PlaySeekBar;
import com.tw.mp3.mutils.geci.LrcView;

import tw.free.music.downloader.mp3.download.R;

public class MPlayActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: non-null from construction until the first unbind, which nulls it
   * so a second unbind can be detected.
   */
  public MPlayActivity target;

  /**
   * These fields hold each view that got a click listener, so unbind can detach the listener even
   * for views the activity has no field for.
   */
  public View shareView;

  public View collectionView;

  public View playView;

  public View iconGroupView;

  public View downloadView;

  public View playModeView;

  public View prevView;

  public View nextView;

  public View listView;

  public View lyricsView;

  /**
   * Each findRequiredView throws IllegalStateException if the id is missing from source, and
   * castView throws if the view is not the stated class; the quoted description names the field or
   * method in that error message.
   */
  public MPlayActivity_ViewBinding(MPlayActivity target, View source) {
    this.target = target;
    View view;

    target.mIvIcon = Utils.castView(Utils.findRequiredView(source, R.id.ms, "field 'mIvIcon'"), R.id.ms, "field 'mIvIcon'", ImageView.class);
    target.mSeekbar = Utils.castView(Utils.findRequiredView(source, R.id.rs, "field 'mSeekbar'"), R.id.rs, "field 'mSeekbar'", PlaySeekBar.class);
    // For views that are both a field and a click target, the raw view is looked up once into
    // view, then cast for the activity field and kept uncast for unbind.
    view = Utils.findRequiredView(source, R.id.o0, "field 'mShareView' and method 'clickView'");
    target.mShareView = Utils.castView(view, R.id.o0, "field 'mShareView'", ImageView.class);
    shareView = view;
    // The anonymous listener holds a reference to target; its debouncing base class drops a repeat
    // tap arriving before the previous one has been handled, then passes the tapped view to
    // clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // Two separate LrcView fields are bound from two different ids, so each must exist in the
    // layout.
    target.mLrcViewLine = Utils.castView(Utils.findRequiredView(source, R.id.pr, "field 'mLrcViewLine'"), R.id.pr, "field 'mLrcViewLine'", LrcView.class);
    target.mLrcView = Utils.castView(Utils.findRequiredView(source, R.id.pq, "field 'mLrcView'"), R.id.pq, "field 'mLrcView'", LrcView.class);
    target.mIvBackg = Utils.castView(Utils.findRequiredView(source, R.id.lz, "field 'mIvBackg'"), R.id.lz, "field 'mIvBackg'", ImageView.class);
    target.mSingerView = Utils.castView(Utils.findRequiredView(source, R.id.a1m, "field 'mSingerView'"), R.id.a1m, "field 'mSingerView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mi, "field 'mIvCollection' and method 'clickView'");
    target.mIvCollection = Utils.castView(view, R.id.mi, "field 'mIvCollection'", ImageView.class);
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.o6, "field 'mIvPlay' and method 'clickView'");
    target.mIvPlay = Utils.castView(view, R.id.o6, "field 'mIvPlay'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jw, "field 'mIconGroup' and method 'clickView'");
    target.mIconGroup = Utils.castView(view, R.id.jw, "field 'mIconGroup'", ConstraintLayout.class);
    iconGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ml, "field 'mIvDownload' and method 'clickView'");
    target.mIvDownload = Utils.castView(view, R.id.ml, "field 'mIvDownload'", ImageView.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.mBottomGroup = Utils.castView(Utils.findRequiredView(source, R.id.ek, "field 'mBottomGroup'"), R.id.ek, "field 'mBottomGroup'", ConstraintLayout.class);
    target.mMusicName = Utils.castView(Utils.findRequiredView(source, R.id.a0y, "field 'mMusicName'"), R.id.a0y, "field 'mMusicName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nm, "field 'mIvPlayMode' and method 'clickView'");
    target.mIvPlayMode = Utils.castView(view, R.id.nm, "field 'mIvPlayMode'", ImageView.class);
    playModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // Previous, next, list and lyrics-style views below are click targets only: the activity gets
    // no field for them, so this binding is the sole holder of their references.
    view = Utils.findRequiredView(source, R.id.m5, "method 'clickView'");
    prevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ne, "method 'clickView'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.n8, "method 'clickView'");
    listView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly, "method 'clickView'");
    lyricsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    MPlayActivity target = this.target;
    // Calling unbind twice throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field and listener cleanup so the binding reads as unbound from this
    // point on.
    this.target = null;

    // Only the fourteen fields assigned in the constructor are reset; the four click-only views
    // never had activity fields.
    target.mIvIcon = null;
    target.mSeekbar = null;
    target.mShareView = null;
    target.mLrcViewLine = null;
    target.mLrcView = null;
    target.mIvBackg = null;
    target.mSingerView = null;
    target.mIvCollection = null;
    target.mIvPlay = null;
    target.mIconGroup = null;
    target.mIvDownload = null;
    target.mBottomGroup = null;
    target.mMusicName = null;
    target.mIvPlayMode = null;

    // Removing each listener drops the listener's reference to the activity, so a view outliving
    // the screen cannot keep it in memory or call clickView on it.
    shareView.setOnClickListener(null);
    shareView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    playView.setOnClickListener(null);
    playView = null;
    iconGroupView.setOnClickListener(null);
    iconGroupView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    playModeView.setOnClickListener(null);
    playModeView = null;
    prevView.setOnClickListener(null);
    prevView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    listView.setOnClickListener(null);
    listView = null;
    lyricsView.setOnClickListener(null);
    lyricsView = null;
  }
}
