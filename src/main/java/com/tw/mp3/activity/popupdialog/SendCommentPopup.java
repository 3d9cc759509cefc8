/*
 * Opens a comment input at the bottom on a transparent background. Outside touches pass through
 * without closing it, and the popup's own back handling is turned off. Released back keys are
 * forwarded to the host activity instead. The send button and the posting logic live in the view
 * binding, which reads mEtName and listener.
 */
package com.tw.mp3.activity.popupdialog;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.tw.mp3.base.BasePopup;

import app.popup.callback.KeyboardChangeListener;

import tw.free.music.downloader.mp3.download.R;

public class SendCommentPopup extends BasePopup {

    @BindView(R.id.ht)
    public EditText mEtName;
    public interface CommentListener{
    }

    public CommentListener listener;

    public SendCommentPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        // Outside touches reach the views underneath, while outside dismiss and back-press dismiss
        // stay off, so only explicit code closes the popup.
        setOutSideTouchable(true);
        setOutSideDismiss(false);
        setBackPressEnable(false);
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
    }

    @Override
    public int getLayoutId() {
        return R.layout.h3;
    }

    @Override
    public void initComponent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(View view) {
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(listener != null){

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Keyboard show and hide events go to a KeyboardChangeListener built with this popup.
        setOnKeyboardChangeListener(new KeyboardChangeListener(this));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("jfyet","====onDestroy===");
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        Log.e("jfyet","====onDismiss===");
    }

    @Override
    public boolean onDispatchKeyEvent(KeyEvent event) {
        // Pass the released back key on to the host activity
        if (context instanceof Activity && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                ((Activity) context).onBackPressed();
            }
        }
        return false;
    }

    @Override
    public void onShowing() {
        super.onShowing();
    }
}
