/*
 * Binds Tab2Fragment's pager by id at construction and nulls it on unbind. findRequiredView throws
 * if the id is missing, and a second unbind throws because target is already null.
 */
package com.tw.mp3.activity.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tw.free.music.downloader.mp3.download.R;

public class Tab2Fragment_ViewBinding implements Unbinder {
    public Tab2Fragment target;

    public Tab2Fragment_ViewBinding(Tab2Fragment tab2Fragment, View view) {
        this.target = tab2Fragment;
        tab2Fragment.mPager = Utils.castView(Utils.findRequiredView(view, R.id.ps, "field 'mPager'"), R.id.ps, "field 'mPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        Tab2Fragment tab2Fragment = this.target;
        if (tab2Fragment != null) {
            this.target = null;
            tab2Fragment.mPager = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
