/*
 * Binds Tab1Fragment's recycler and edit icon by id, and routes clicks on the edit icon and on the
 * f0 button to cliclView through debouncing listeners. The binding keeps both clicked views so
 * that unbind can detach their listeners and null the fragment's fields. It can be unbound only
 * once; a second call throws.
 */
package com.tw.mp3.activity.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tw.free.music.downloader.mp3.download.R;

public class Tab1Fragment_ViewBinding implements Unbinder {
    public Tab1Fragment target;
    public View ivEditView;
    public View buttonView;

    public Tab1Fragment_ViewBinding(final Tab1Fragment tab1Fragment, View view) {
        this.target = tab1Fragment;
        tab1Fragment.mRecView = Utils.castView(Utils.findRequiredView(view, R.id.uv, "field 'mRecView'"), R.id.uv, "field 'mRecView'", RecyclerView.class);
        // The mm view is found once and used both as the mIvEdit field and as a click source.
        View findRequiredView = Utils.findRequiredView(view, R.id.mm, "field 'mIvEdit' and method 'cliclView'");
        tab1Fragment.mIvEdit = Utils.castView(findRequiredView, R.id.mm, "field 'mIvEdit'", ImageView.class);
        this.ivEditView = findRequiredView;
        // DebouncingOnClickListener drops a click that follows another before the next frame, so
        // rapid taps reach cliclView once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                tab1Fragment.cliclView(view);
            }
        });
        // f0 has no field; only its click is bound, and the view is kept in buttonView so unbind
        // can remove the listener.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.f0, "method 'cliclView'");
        this.buttonView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                tab1Fragment.cliclView(view);
            }
        });
    }

    @Override
    public void unbind() {
        Tab1Fragment tab1Fragment = this.target;
        if (tab1Fragment != null) {
            this.target = null;
            tab1Fragment.mRecView = null;
            tab1Fragment.mIvEdit = null;
            this.ivEditView.setOnClickListener(null);
            this.ivEditView = null;
            this.buttonView.setOnClickListener(null);
            this.buttonView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
