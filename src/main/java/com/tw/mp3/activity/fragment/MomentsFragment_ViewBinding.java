/*
 * Binds the refresh layout and list views to the fragment's fields, and wires one more view to
 * open a screen chosen by a stored login flag. The constructor does all the binding, and unbind
 * undoes it once.
 */
package com.tw.mp3.activity.fragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tw.mp3.activity.activity.FxActivity;
import com.tw.mp3.activity.activity.LoginActivity;

import app.util.SharedPrefsUtils;

import tw.free.music.downloader.mp3.download.R;

public class MomentsFragment_ViewBinding implements Unbinder {
    public MomentsFragment target;

    public View clickView;

    /**
     * findRequiredView throws if an id is missing from the source view, and castView throws if the
     * view has the wrong type.
     */
    public MomentsFragment_ViewBinding(final MomentsFragment target, View source) {
        this.target = target;

        View view;
        target.mSmartRefresh = Utils.castView(Utils.findRequiredView(source, R.id.w6, "field 'mSmartRefresh'"), R.id.w6, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        target.mRecView = Utils.castView(Utils.findRequiredView(source, R.id.uv, "field 'mRecView'"), R.id.uv, "field 'mRecView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.jy, "method 'clickView'");
        clickView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so only one activity is started per
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Fragment fragment = target;
                // The login flag defaults to false, so a missing key opens LoginActivity with
                // INTENT_KEY 1; a logged-in user opens FxActivity with INTENT_KEY 0.
                if (SharedPrefsUtils.getBoolean(fragment.requireContext(), "USER_LOGIN", false)) {
                    startActivityWithBrandSafety(fragment, new Intent(fragment.requireContext(), FxActivity.class).putExtra("INTENT_KEY", 0));
                } else {
                    startActivityWithBrandSafety(fragment, new Intent(fragment.requireContext(), LoginActivity.class).putExtra("INTENT_KEY", 1));
                }
            }

            // logs the call and reports the intent to the brand-safety tracker before starting it
            public static void startActivityWithBrandSafety(Fragment fragment, Intent intent) {
                Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
                // Both callers pass a newly built intent, so this early return never triggers
                // here.
                if (intent == null) {
                    return;
                }
                BrandSafetyUtils.detectAdClick(intent, "butterknife");
                fragment.startActivity(intent);
            }
        });
    }

    @Override
    public void unbind() {
        MomentsFragment target = this.target;
        // Clearing target first makes a second unbind call throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mSmartRefresh = null;
        target.mRecView = null;
        // Removing the listener drops the anonymous class's reference to the fragment held by the
        // view.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
