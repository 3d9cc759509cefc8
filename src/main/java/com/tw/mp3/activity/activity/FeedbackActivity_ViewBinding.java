/*
 * Finds FeedbackActivity's content and email EditText fields by id in a root view and clears them
 * again on unbind.
 */
package com.tw.mp3.activity.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tw.free.music.downloader.mp3.download.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity target;

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // Both views are required: a missing id, or a view that is not an EditText, makes the
    // constructor throw.
    target.mEtContent = Utils.castView(Utils.findRequiredView(source, R.id.hl, "field 'mEtContent'"), R.id.hl, "field 'mEtContent'", EditText.class);
    target.mEtEmail = Utils.castView(Utils.findRequiredView(source, R.id.hm, "field 'mEtEmail'"), R.id.hm, "field 'mEtEmail'", EditText.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mEtEmail = null;
  }
}
