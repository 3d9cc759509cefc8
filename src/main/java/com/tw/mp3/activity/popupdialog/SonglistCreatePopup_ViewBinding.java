package com.tw.mp3.activity.popupdialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tw.free.music.downloader.mp3.download.R;

/**
 * Binds SonglistCreatePopup's views (layout h1) and the click handlers for R.id.zi and R.id.a18;
 * unbind reverses all of it.
 */
public class SonglistCreatePopup_ViewBinding implements Unbinder {
  public SonglistCreatePopup target;

  public View cancelView;

  public View confirmView;

  /**
   * Every view here is required: findRequiredView throws when source lacks the id, and castView
   * throws when the view has another class, so a layout change fails at binding time.
   */
  public SonglistCreatePopup_ViewBinding(final SonglistCreatePopup target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.castView(Utils.findRequiredView(source, R.id.ho, "field 'mEtName'"), R.id.ho, "field 'mEtName'", EditText.class);
    target.mTypeMisuc = Utils.castView(Utils.findRequiredView(source, R.id.tz, "field 'mTypeMisuc'"), R.id.tz, "field 'mTypeMisuc'", TextView.class);
    target.mRadioGroup = Utils.castView(Utils.findRequiredView(source, R.id.rg_songlist_type, "field 'mRadioGroup'"), R.id.rg_songlist_type, "field 'mRadioGroup'", RadioGroup.class);
    target.mTypeVideo = Utils.castView(Utils.findRequiredView(source, R.id.u0, "field 'mTypeVideo'"), R.id.u0, "field 'mTypeVideo'", TextView.class);
    target.mGroupCheck = Utils.castView(Utils.findRequiredView(source, R.id.group_songlist_type, "field 'mGroupCheck'"), R.id.group_songlist_type, "field 'mGroupCheck'", ConstraintLayout.class);
    // R.id.zi and R.id.a18 both call the same clickView, which has to tell them apart by the view
    // it is given. Clicks repeated in quick succession are dropped by DebouncingOnClickListener.
    view = Utils.findRequiredView(source, R.id.zi, "method 'clickView'");
    // Kept so unbind can take the listener off again.
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a18, "method 'clickView'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    SonglistCreatePopup target = this.target;
    // A second unbind throws, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mTypeMisuc = null;
    target.mRadioGroup = null;
    target.mTypeVideo = null;
    target.mGroupCheck = null;

    // Once the listeners are removed, these views no longer call into the popup.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
