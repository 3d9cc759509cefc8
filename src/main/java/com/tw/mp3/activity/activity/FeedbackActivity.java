/*
 * Feedback form screen with two text fields capped in length and a top-bar submit action handled
 * by FeedbackSubmitListener. Its ArtistPresenter is built by hand in injectDependencies. When the
 * ActionView success callback arrives, the screen closes.
 */
package com.tw.mp3.activity.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;

import com.tw.mp3.base.BaseActivity;

import app.view.ActionView;
import app.presenter.ArtistPresenter;
import app.inject.component.PlaybackComponent;
import app.ui.listener.FeedbackSubmitListener;

import tw.free.music.downloader.mp3.download.R;

public class FeedbackActivity extends BaseActivity<ArtistPresenter> implements ActionView {


    @BindView(R.id.hl)
    public EditText mEtContent;

    @BindView(R.id.hm)
    public EditText mEtEmail;

    @Override
    public void initView() {
        topBar.setBarRightClickListener(new FeedbackSubmitListener(this));

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Caps the content at 500 characters: anything longer is cut to its first 499, so
                // pasting 510 characters leaves 499. setText fires this watcher again, but the
                // shorter text fails the check, so it does not recurse.
                if (charSequence.length() > 500) {
                    mEtContent.setText(charSequence.subSequence(0, 499));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        mEtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same cap for the email at 50 characters: typing a 51st character cuts the text
                // back to 49.
                if (charSequence.length() > 50) {
                    mEtEmail.setText(charSequence.subSequence(0, 49));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.a9;
    }

    @Override
    public void initData() {

    }

    @Override
    public void injectDependencies() {
        // component must be a PlaybackComponent, or the cast throws ClassCastException. The
        // presenter takes the music list repository and the music requests from the app component
        // and is stored as typedPresenter.
        PlaybackComponent playbackComponent = (PlaybackComponent) component;
        ArtistPresenter artistPresenter = new ArtistPresenter(playbackComponent.appComponent.musicListRepository(), playbackComponent.appComponent.musicRequests());
        playbackComponent.appComponent.application();
        typedPresenter = artistPresenter;
        playbackComponent.appComponent.application();

    }

    @Override
    public void onSuccess() {
        // Leaves the screen the same way the Back key does.
        onBackPressed();
    }
}
