/*
 * Wires DaojishiPopup's views. It binds the minutes field and attaches a debounced confirm
 * listener. That listener turns the entered minutes into seconds and calls setSleepTimer on the
 * activity's music service, which it reaches through the popup's callback. unbind clears the field
 * and the listener, and may run only once.
 */
package com.tw.mp3.activity.popupdialog;

import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tw.mp3.base.BaseActivity;

import app.ui.listener.SettingCountdownListener;

import tw.free.music.downloader.mp3.download.R;

public class DaojishiPopup_ViewBinding implements Unbinder {
  public DaojishiPopup target;

  public View confirmView;

  public DaojishiPopup_ViewBinding(DaojishiPopup target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.castView(Utils.findRequiredView(source, R.id.ho, "field 'mEtName'"), R.id.ho, "field 'mEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.a18, "method 'clickView'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Blank input skips the timer but the popup still dismisses below. Text that is not a
        // whole number makes Long.parseLong throw a NumberFormatException before dismiss is
        // reached.
        if (v.getId() == R.id.a18 && !TextUtils.isEmpty(target.mEtName.getText().toString())) {
          DaojishiPopup.CountdownCallback callback = target.callback;
          if (callback != null) {
            // 输入的分钟数转换为秒
            long seconds = Long.parseLong(target.mEtName.getText().toString()) * 60L;
            // The callback must be a SettingCountdownListener or this cast throws. An entry of 5
            // reaches startCountdown as 300.
            BaseActivity activity = ((SettingCountdownListener) callback).activity;
            try {
              // setSleepTimer crosses to the remote service, so a RemoteException is only printed
              // and the dismiss below still runs.
              activity.musicService.setSleepTimer(seconds);
            } catch (RemoteException e) {
              e.printStackTrace();
            }
          }
        }
        // Runs on every confirm path that does not throw, including blank input and a null
        // callback.
        target.dismiss();
      }
    });
  }

  @Override
  public void unbind() {
    DaojishiPopup target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
