/*
 * Centered dialog for editing either a display name or a signature in one text field. showEdit is
 * the entry point. It stores the confirm callback and the mode, fills the field, sets the title
 * and hint for that mode, then shows the popup. A text watcher added in initViews trims the field
 * to a mode-specific length. clickView hands the text to callback on confirm, and both confirm and
 * cancel dismiss.
 */
package com.tw.mp3.activity.popupdialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tw.mp3.base.BasePopup;

import tw.free.music.downloader.mp3.download.R;

/**
 * 编辑文字弹出框
 *
 */

public class ModifyTextPopup extends BasePopup {

    @BindView(R.id.ho)
    public EditText mEtName;
    @BindView(R.id.a10)
    public TextView mTitle;

    public TextConfirmListener callback;

    /**
     * The text watcher reads this on every change, so it must be set before any text goes in;
     * showEdit sets it first.
     */
    public boolean isNameMode;

    public interface TextConfirmListener {
        void onConfirm(String value);
    }

    public ModifyTextPopup(Context context) {
        super(context);
        setAutoShowInputMethod(mEtName, true);
        setPopupGravity(Gravity.CENTER);
    }


    @Override
    public void initViews(View view) {
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Past the limit, the text is cut to one less than the limit. In name mode a
                // 21-character entry becomes 19 characters; in signature mode 41 becomes 39.
                // setText here fires the watcher again, but the shorter text is under the limit,
                // so it stops there.
                int length = s.length();
                if (isNameMode) {
                    if (length > 20) {
                        mEtName.setText(s.subSequence(0, 19));
                    }
                    return;
                }
                if (length > 40) {
                    mEtName.setText(s.subSequence(0, 39));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * editHint is placed in the field as real text, not as a hint. The hint comes from string
     * resources for the chosen mode.
     */
    public void showEdit(String editHint, boolean isNameMode, TextConfirmListener callback) {
        this.callback = callback;
        this.isNameMode = isNameMode;
        // The field is filled after isNameMode is set, so the watcher trims this text under the
        // new mode's limit.
        mEtName.setText(editHint);
        if (isNameMode) {
            mTitle.setText(R.string.edit_name);
            mEtName.setHint(R.string.edit_name_hint);
        } else {
            mTitle.setText(R.string.signature);
            mEtName.setHint(R.string.signature_hint);
        }
        showPopupWindow();
    }


    @OnClick({R.id.zi, R.id.a18})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.zi: //取消
                break;
            case R.id.a18: //确定
                // The raw field text is passed on unchecked, so an empty string reaches onConfirm
                // as it is.
                if (callback != null) {
                    callback.onConfirm(mEtName.getText().toString());
                }
                break;
            default:
                break;
        }
        dismiss();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void initComponent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.gx;
    }

    @Override
    public void initData() {

    }
}
