/*
 * Connects LoginActivity's fields to the views found under a source view, and routes clicks on
 * three of those views to the activity's clickView. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the target. For the three clickable views it
 * also keeps the view in a field of its own, so unbind() can remove the listener. unbind() nulls
 * every field it set and detaches the listeners, and it may succeed only once.
 */
package com.tw.mp3.activity.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tw.free.music.downloader.mp3.download.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value is how unbind() detects a second
   * call.
   */
  public LoginActivity target;

  /**
   * Kept only so unbind() can remove the click listener; okView and loginExistAccountView play the
   * same role.
   */
  public View sendView;

  public View okView;

  public View loginExistAccountView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source, and the quoted text names the field
    // in that failure message.
    target.mEtEmail = Utils.castView(Utils.findRequiredView(source, R.id.hm, "field 'mEtEmail'"), R.id.hm, "field \'mEtEmail\'", EditText.class);
    view = Utils.findRequiredView(source, R.id.a0k, "field 'mTvLoginExistAccount' and method 'clickView'");
    target.mTvLoginExistAccount = Utils.castView(view, R.id.a0k, "field 'mTvLoginExistAccount'", TextView.class);
    loginExistAccountView = view;
    // All three clickable views forward to the same clickView, which must tell them apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a18, "field \'mTvOk\' and method \'clickView\'");
    target.mTvOk = Utils.castView(view, R.id.a18, "field \'mTvOk\'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mEtNewPasswordAgain = Utils.castView(Utils.findRequiredView(source, R.id.hq, "field 'mEtNewPasswordAgain'"), R.id.hq, "field 'mEtNewPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.a1i, "field 'mTvSend' and method \'clickView\'");
    target.mTvSend = Utils.castView(view, R.id.a1i, "field 'mTvSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mEtVerifi = Utils.castView(Utils.findRequiredView(source, R.id.hu, "field 'mEtVerifi'"), R.id.hu, "field 'mEtVerifi'", EditText.class);
    target.mEtNewPassword = Utils.castView(Utils.findRequiredView(source, R.id.hp, "field 'mEtNewPassword'"), R.id.hp, "field 'mEtNewPassword'", EditText.class);
    target.mEtPassword = Utils.castView(Utils.findRequiredView(source, R.id.hr, "field 'mEtPassword'"), R.id.hr, "field 'mEtPassword'", EditText.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target before anything else makes any later unbind() call throw instead of touching
    // freed views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtEmail = null;
    target.mTvLoginExistAccount = null;
    target.mTvOk = null;
    target.mEtNewPasswordAgain = null;
    target.mTvSend = null;
    target.mEtVerifi = null;
    target.mEtNewPassword = null;
    target.mEtPassword = null;

    // Removing the listeners drops the anonymous listeners' hold on target, so the activity is not
    // kept alive by its views.
    loginExistAccountView.setOnClickListener(null);
    loginExistAccountView = null;
    okView.setOnClickListener(null);
    okView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
