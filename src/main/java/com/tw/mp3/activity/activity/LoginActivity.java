package com.tw.mp3.activity.activity;

import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.DataUserEntity;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

import app.cache.util.AppUtils;
import app.database.MusicListRepository;
import app.inject.component.PlaybackComponent;
import app.model.LoginStateEvent;
import app.music.api.MusicRequests;
import app.presenter.LoginObserver;
import app.presenter.PasswordBindObserver;
import app.presenter.PasswordEditObserver;
import app.presenter.PlaylistPresenter3;
import app.presenter.SendVerifyCodeObserver;
import app.util.ResponseTransformer;
import app.util.SchedulersTransformer;
import app.util.SharedPrefsUtils;
import app.util2.StringUtils;
import app.view.LoginView;

import tw.free.music.downloader.mp3.download.R;

/**
 * Account screen. INTENT_KEY 1 (the default) logs in with email and password. INTENT_KEY 3 sets
 * the password of the signed-in account: with an email bound, the old password and the new one
 * twice; without, the email is bound with a code sent to it and a new password. "I already have an
 * account" switches to logging in.
 */
public class LoginActivity extends BaseActivity<PlaylistPresenter3> implements LoginView {
    public static final int TYPE_LOGIN = 1;
    public static final int TYPE_PASSWORD = 3;

    public EditText mEtEmail;
    public TextView mTvLoginExistAccount;
    public TextView mTvOk;
    public EditText mEtNewPasswordAgain;
    public TextView mTvSend;
    public EditText mEtVerifi;
    public EditText mEtNewPassword;
    public EditText mEtPassword;

    public int type;
    /** What the server answered to the code request. */
    public String token;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void injectDependencies() {
        PlaybackComponent playbackComponent = (PlaybackComponent) component;
        MusicListRepository repository = playbackComponent.appComponent.musicListRepository();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        MusicRequests requests = playbackComponent.appComponent.musicRequests();
        Objects.requireNonNull(requests, "Cannot return null from a non-@Nullable component method");
        typedPresenter = new PlaylistPresenter3(repository, requests);
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("INTENT_KEY", TYPE_LOGIN);
        showMode();
    }

    /**
     * Shows the fields of the current mode.
     */
    public final void showMode() {
        View codeRow = (View) mEtVerifi.getParent();
        if (type == TYPE_PASSWORD && BaseApp.getInstance().user != null) {
            boolean hasEmail = !TextUtils.isEmpty(BaseApp.getInstance().user.getEmail());
            mEtEmail.setVisibility(hasEmail ? View.GONE : View.VISIBLE);
            mEtPassword.setVisibility(hasEmail ? View.VISIBLE : View.GONE);
            codeRow.setVisibility(hasEmail ? View.GONE : View.VISIBLE);
            mEtNewPassword.setVisibility(View.VISIBLE);
            mEtNewPasswordAgain.setVisibility(View.VISIBLE);
            mTvLoginExistAccount.setVisibility(hasEmail ? View.GONE : View.VISIBLE);
            mTvOk.setText(R.string.ok);
        } else {
            type = TYPE_LOGIN;
            mEtEmail.setVisibility(View.VISIBLE);
            mEtPassword.setVisibility(View.VISIBLE);
            codeRow.setVisibility(View.GONE);
            mEtNewPassword.setVisibility(View.GONE);
            mEtNewPasswordAgain.setVisibility(View.GONE);
            mTvLoginExistAccount.setVisibility(View.GONE);
            mTvOk.setText(R.string.login_ok);
        }
    }

    public void clickView(View view) {
        int id = view.getId();
        if (id == R.id.a0k) {
            type = TYPE_LOGIN;
            showMode();
        } else if (id == R.id.a1i) {
            sendCode();
        } else if (id == R.id.a18) {
            if (type == TYPE_LOGIN) {
                login();
            } else if (!TextUtils.isEmpty(BaseApp.getInstance().user.getEmail())) {
                changePassword();
            } else {
                bindEmail();
            }
        }
    }

    public final String text(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    /**
     * The request's cipher: the JSON of its values with version and appid, AES encrypted.
     */
    public final String cipher(JsonObject values) {
        values.addProperty("version", AppUtils.getVersionCode(this));
        values.addProperty("appid", 18);
        return AppUtils.aesEncryptBase64(values.toString());
    }

    public final void login() {
        String email = text(mEtEmail);
        String password = text(mEtPassword);
        if (TextUtils.isEmpty(email)) {
            showToast(getString(R.string.email_empty));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast(getString(R.string.password_empty));
            return;
        }
        String udid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        int mediaType = StringUtils.getMediaType();
        JsonObject values = new JsonObject();
        values.addProperty("udid", udid);
        values.addProperty("email", email);
        values.addProperty("passwd", password);
        values.addProperty("resourcetype", mediaType);
        PlaylistPresenter3 presenter = typedPresenter;
        presenter.model.api.login(udid, email, password, mediaType, cipher(values))
                .compose(ResponseTransformer.INSTANCE)
                .compose(SchedulersTransformer.INSTANCE)
                .compose(bindToLifecycle())
                .subscribe(new LoginObserver(presenter, this, true, password));
    }

    public final void sendCode() {
        String email = text(mEtEmail);
        if (TextUtils.isEmpty(email)) {
            showToast(getString(R.string.email_empty));
            return;
        }
        String userId = BaseApp.getInstance().user == null ? "" : BaseApp.getInstance().user.getId();
        JsonObject values = new JsonObject();
        values.addProperty("userid", userId);
        values.addProperty("email", email);
        PlaylistPresenter3 presenter = typedPresenter;
        presenter.model.api.sendEmail(userId, email, cipher(values))
                .compose(ResponseTransformer.INSTANCE)
                .compose(SchedulersTransformer.INSTANCE)
                .compose(bindToLifecycle())
                .subscribe(new SendVerifyCodeObserver(presenter, this, true));
    }

    /**
     * The new password twice; an empty or unequal pair is refused.
     */
    public final String newPassword() {
        String password = text(mEtNewPassword);
        if (TextUtils.isEmpty(password)) {
            showToast(getString(R.string.password_empty));
            return null;
        }
        if (!TextUtils.equals(password, text(mEtNewPasswordAgain))) {
            showToast(getString(R.string.password_different));
            return null;
        }
        return password;
    }

    public final void bindEmail() {
        String email = text(mEtEmail);
        String code = text(mEtVerifi);
        if (TextUtils.isEmpty(email)) {
            showToast(getString(R.string.email_empty));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.code_empty));
            return;
        }
        String password = newPassword();
        if (password == null) {
            return;
        }
        String userId = BaseApp.getInstance().user.getId();
        int mediaType = StringUtils.getMediaType();
        JsonObject values = new JsonObject();
        values.addProperty("userid", userId);
        values.addProperty("email", email);
        values.addProperty("passwd", password);
        values.addProperty("code", code);
        values.addProperty("resourcetype", mediaType);
        PlaylistPresenter3 presenter = typedPresenter;
        presenter.model.api.bindEmail(userId, email, password, code, mediaType, cipher(values))
                .compose(ResponseTransformer.INSTANCE)
                .compose(SchedulersTransformer.INSTANCE)
                .compose(bindToLifecycle())
                .subscribe(new PasswordBindObserver(presenter, this, true, password));
    }

    public final void changePassword() {
        String old = text(mEtPassword);
        if (TextUtils.isEmpty(old)) {
            showToast(getString(R.string.password_empty));
            return;
        }
        String password = newPassword();
        if (password == null) {
            return;
        }
        String userId = BaseApp.getInstance().user.getId();
        JsonObject values = new JsonObject();
        values.addProperty("userid", userId);
        values.addProperty("old", old);
        values.addProperty("passwd", password);
        values.addProperty("passwd2", password);
        PlaylistPresenter3 presenter = typedPresenter;
        presenter.model.api.changePassword(userId, old, password, password, cipher(values))
                .compose(ResponseTransformer.INSTANCE)
                .compose(SchedulersTransformer.INSTANCE)
                .compose(bindToLifecycle())
                .subscribe(new PasswordEditObserver(presenter, this, true, password));
    }

    /**
     * Keeps the user, marks the app logged in and tells the screens.
     */
    public final void saveUser(DataUserEntity user) {
        BaseApp.getInstance().user = user;
        SharedPrefsUtils.put(this, "USER_DATA", new Gson().toJson(user));
        SharedPrefsUtils.put(this, "USER_LOGIN", true);
        EventBus.getDefault().post(new LoginStateEvent(true));
    }

    //************************************************************************//
    //                          LoginView
    //************************************************************************//

    /**
     * The observers report their outcome through the title; it is shown as a message.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        showToast(String.valueOf(title));
    }

    @Override
    public void onLoginSuccess(DataUserEntity user) {
        saveUser(user);
        finish();
    }

    @Override
    public void showToken(String token) {
        this.token = token;
    }

    @Override
    public void showNameChanged(String name) {
    }

    @Override
    public void showPasswordChanged(String password) {
        finish();
    }

    /**
     * The account after binding: it keeps the id and now has the email.
     */
    @Override
    public void showUserInfo(DataUserEntity user) {
        saveUser(user);
        finish();
    }
}
