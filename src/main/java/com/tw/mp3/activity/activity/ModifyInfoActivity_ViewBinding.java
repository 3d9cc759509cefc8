/*
 * Connects the activity's four view fields and six click targets to the inflated layout, and
 * undoes that in unbind. Views that only take clicks are kept in fields here, so unbind can remove
 * their listeners later.
 */
package com.tw.mp3.activity.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tw.free.music.downloader.mp3.download.R;

/**
 * Binds ModifyInfoActivity's views by id. Each clickable view gets a DebouncingOnClickListener that
 * forwards to clickView. A missing required id fails here, while the screen is being built.
 */
public class ModifyInfoActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind. A second unbind sees null and throws IllegalStateException.
     */
    public ModifyInfoActivity target;

    /**
     * The icon view is both a bound field and a click target, so it is also kept here for
     * unbinding.
     */
    public View iconView;
    public View editNameButton;
    public View sexButton;
    public View signatureButton;
    public View loginButton;
    public View saveButton;

    public ModifyInfoActivity_ViewBinding(ModifyInfoActivity activity, View view) {
        target = activity;
        // findRequiredView fails on a missing id; castView then fails if the view is not an
        // ImageView. The description string names both the field and the method in the error
        // message.
        View v = Utils.findRequiredView(view, R.id.ms, "field 'mIvIcon' and method 'clickView'");
        activity.mIvIcon = Utils.castView(v, R.id.ms,
                "field 'mIvIcon'", ImageView.class);
        iconView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.clickView(view);
            }
        });
        // The three text views are fields only, with no click listener.
        activity.mTvName = Utils.castView(Utils.findRequiredView(view, R.id.a10, "field 'mTvName'"), R.id.a10,
                "field 'mTvName'", TextView.class);
        activity.mTvSignature = Utils.castView(Utils.findRequiredView(view, R.id.a1l, "field 'mTvSignature'"), R.id.a1l,
                "field 'mTvSignature'", TextView.class);
        activity.mTvSex = Utils.castView(Utils.findRequiredView(view, R.id.a1j, "field 'mTvSex'"), R.id.a1j,
                "field 'mTvSex'", TextView.class);
        // The five remaining ids have no field in the activity; each view is kept here and wired
        // to clickView.
        v = Utils.findRequiredView(view, R.id.a39, "method 'clickView'");
        editNameButton = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.clickView(view);
            }
        });
        v = Utils.findRequiredView(view, R.id.a3g, "method 'clickView'");
        sexButton = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.clickView(view);
            }
        });
        v = Utils.findRequiredView(view, R.id.a3h, "method 'clickView'");
        signatureButton = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.clickView(view);
            }
        });
        v = Utils.findRequiredView(view, R.id.a3f, "method 'clickView'");
        loginButton = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.clickView(view);
            }
        });
        v = Utils.findRequiredView(view, R.id.a18, "method 'clickView'");
        saveButton = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.clickView(view);
            }
        });
    }

    /**
     * Clears target first, so a repeated call fails fast. It then nulls the four activity fields
     * and removes all six click listeners, so no tap reaches the activity afterwards.
     */
    @Override
    public void unbind() {
        ModifyInfoActivity activity = target;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        activity.mIvIcon = null;
        activity.mTvName = null;
        activity.mTvSignature = null;
        activity.mTvSex = null;

        iconView.setOnClickListener(null);
        iconView = null;
        editNameButton.setOnClickListener(null);
        editNameButton = null;
        sexButton.setOnClickListener(null);
        sexButton = null;
        signatureButton.setOnClickListener(null);
        signatureButton = null;
        loginButton.setOnClickListener(null);
        loginButton = null;
        saveButton.setOnClickListener(null);
        saveButton = null;
    }
}
