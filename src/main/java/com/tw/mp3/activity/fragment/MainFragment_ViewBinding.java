/*
 * Wires MainFragment to its inflated layout. The constructor looks up each required view by id,
 * casts it into the matching fragment field, and gives six views a debouncing click listener that
 * forwards to target.clickView. Three of the clicked views also fill fragment fields; the other
 * three are held only by this binding. unbind reverses all of it, clearing the fragment fields and
 * detaching every listener, and it may run only once per binding.
 */
package com.tw.mp3.activity.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.core.gamecore.view.NativeView;

import tw.free.music.downloader.mp3.download.R;

public class MainFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; a null value marks the binding as already cleared.
     */
    public MainFragment target;

    /**
     * Every view that gets a click listener is kept here so unbind can remove that listener later.
     */
    public View viewA2x;

    public View viewA3_;

    public View viewA3j;

    public View genresGroupView;

    public View singerGroupView;

    public View hotGroupView;

    /**
     * Each Utils.findRequiredView call throws when the id is absent from source, naming the field
     * or method from its description string. castView throws when the view is not of the expected
     * class. So a layout change fails here, at bind time, instead of later.
     */
    public MainFragment_ViewBinding(final MainFragment target, View source) {
        this.target = target;

        View view;
        target.mBgabanner = Utils.castView(Utils.findRequiredView(source, R.id.ji, "field 'mBgabanner'"), R.id.ji, "field 'mBgabanner'", ConvenientBanner.class);
        target.mRecSonglist = Utils.castView(Utils.findRequiredView(source, R.id.v1, "field 'mRecSonglist'"), R.id.v1, "field 'mRecSonglist'", RecyclerView.class);
        target.mRecSinger = Utils.castView(Utils.findRequiredView(source, R.id.v0, "field 'mRecSinger'"), R.id.v0, "field 'mRecSinger'", RecyclerView.class);
        // This view is both the mSingerGroup field and a click source, so it is looked up once and
        // reused for the cast, the stored reference and the listener.
        view = Utils.findRequiredView(source, R.id.a3i, "field 'mSingerGroup' and method 'clickView'");
        target.mSingerGroup = Utils.castView(view, R.id.a3i, "field 'mSingerGroup'", ConstraintLayout.class);
        singerGroupView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so fast repeated taps reach clickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        target.mHotSinger = Utils.castView(Utils.findRequiredView(source, R.id.a0_, "field 'mHotSinger'"), R.id.a0_, "field 'mHotSinger'", TextView.class);
        target.mLiupai = Utils.castView(Utils.findRequiredView(source, R.id.a03, "field 'mLiupai'"), R.id.a03, "field 'mLiupai'", TextView.class);
        view = Utils.findRequiredView(source, R.id.a33, "field 'mGenresGroup' and method 'clickView'");
        target.mGenresGroup = Utils.castView(view, R.id.a33, "field 'mGenresGroup'", ConstraintLayout.class);
        genresGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a34, "field 'mHotGroup' and method 'clickView'");
        target.mHotGroup = Utils.castView(view, R.id.a34, "field 'mHotGroup'", ConstraintLayout.class);
        hotGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        target.mNativeView = Utils.castView(Utils.findRequiredView(source, R.id.sa, "field 'mNativeView'"), R.id.sa, "field 'mNativeView'", NativeView.class);
        // The next three views only receive clicks: no fragment field holds them, so the stored
        // references are the only handles unbind has on them.
        view = Utils.findRequiredView(source, R.id.a2x, "method 'clickView'");
        viewA2x = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a3_, "method 'clickView'");
        viewA3_ = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a3j, "method 'clickView'");
        viewA3j = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
    }

    /**
     * Clears the fragment's view fields and removes the listeners. Their anonymous classes capture
     * target, so neither side keeps the other's views alive after the view is gone.
     */
    @Override
    public void unbind() {
        final MainFragment target = this.target;
        // A second unbind call fails here because target was already set to null.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBgabanner = null;
        target.mRecSonglist = null;
        target.mRecSinger = null;
        target.mSingerGroup = null;
        target.mHotSinger = null;
        target.mLiupai = null;
        target.mGenresGroup = null;
        target.mHotGroup = null;
        target.mNativeView = null;

        this.singerGroupView.setOnClickListener(null);
        this.singerGroupView = null;
        this.genresGroupView.setOnClickListener(null);
        this.genresGroupView = null;
        this.hotGroupView.setOnClickListener(null);
        this.hotGroupView = null;
        this.viewA2x.setOnClickListener(null);
        this.viewA2x = null;
        this.viewA3_.setOnClickListener(null);
        this.viewA3_ = null;
        this.viewA3j.setOnClickListener(null);
        this.viewA3j = null;
    }
}
