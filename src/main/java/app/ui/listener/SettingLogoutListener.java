package app.ui.listener;

import android.content.DialogInterface;

import com.tw.mp3.activity.activity.SettingActivity;

import app.presenter.ClearCacheObserver;
import app.presenter.ClearCacheOnSubscribe;
import app.presenter.SettingsPresenter;
import app.util.NetworkCheckTransformer;

/**
 * Dialog click that runs the cache-clearing chain for the settings presenter.
 */
public final class SettingLogoutListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;

    public SettingLogoutListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsPresenter mPresenter = activity.typedPresenter;
        h.a.a.b.g_2 compose = new h.a.a.f.d.c.d_2<>(new ClearCacheOnSubscribe(mPresenter));
        h.a.a.a.a.b.a();
        // The chain ties ClearCacheOnSubscribe to NetworkCheckTransformer, the view's destroy
        // binding, and a ClearCacheObserver created with true.
        compose.b(NetworkCheckTransformer.INSTANCE)
                .b(mPresenter.view.bindUntilDestroyView())
                .a(new ClearCacheObserver(mPresenter, mPresenter.view, true));
    }
}
