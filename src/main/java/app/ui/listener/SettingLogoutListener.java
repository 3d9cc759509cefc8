/*
 * Starts cache clearing when a dialog button is pressed. An Observable runs ClearCacheOnSubscribe
 * for the settings presenter, and its outcome is delivered to a ClearCacheObserver.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.tw.mp3.activity.activity.SettingActivity;

import app.presenter.ClearCacheObserver;
import app.presenter.ClearCacheOnSubscribe;
import app.presenter.SettingsPresenter;
import app.util.SchedulersTransformer;
import io.reactivex.rxjava3.core.Observable;

public final class SettingLogoutListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;

    public SettingLogoutListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is not read, so any button wired to this listener starts the same
        // work.
        SettingsPresenter mPresenter = activity.typedPresenter;
        Observable compose = Observable.create(new ClearCacheOnSubscribe(mPresenter));
        // The chain ties ClearCacheOnSubscribe to SchedulersTransformer, the view's destroy
        // binding, and a ClearCacheObserver created with true.
        compose.compose(SchedulersTransformer.INSTANCE)
                .compose(mPresenter.view.bindToLifecycle())
                .subscribe(new ClearCacheObserver(mPresenter, mPresenter.view, true));
    }
}
