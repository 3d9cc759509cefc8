/*
 * Binds the views of a JianSuoActivity layout onto the activity's fields and routes clicks from
 * five views to the activity's clickView method. The constructor must run once the layout is in
 * place, because every lookup under the given root view is required and fails if the id is absent
 * or the view has another type. The five clickable views are also kept in this object's own
 * fields, and unbind later uses them to detach their listeners. unbind nulls everything the
 * constructor set and can succeed only once; a second call throws.
 */
package com.tw.mp3.activity.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import tw.free.music.downloader.mp3.download.R;

public class JianSuoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null here marks the bindings as already
     * released.
     */
    public JianSuoActivity target;
    /**
     * These hold the clickable views, two of which are also activity fields and three of which are
     * not, so unbind can reach each one to remove its listener.
     */
    public View viewRoot;
    public View viewClearInput;
    public View viewBack;
    public View viewNw;
    public View viewZt;

    public JianSuoActivity_ViewBinding(final JianSuoActivity jianSuoActivity, View view) {
        this.target = jianSuoActivity;
        // The description string only feeds the error message that findRequiredView raises when
        // R.id.ui is not under the given root view.
        View findRequiredView = Utils.findRequiredView(view, R.id.ui, "field 'rootView' and method 'clickView'");
        // castView checks the view against ConstraintLayout and fails with the field description
        // if it is some other type.
        jianSuoActivity.rootView = Utils.castView(findRequiredView, R.id.ui, "field 'rootView'", ConstraintLayout.class);
        this.viewRoot = findRequiredView;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handed off, so fast double taps reach clickView once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingClickListener
            public void doClick(View view2) {
                jianSuoActivity.clickView(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.md, "field 'mIvClearInput' and method 'clickView'");
        jianSuoActivity.mIvClearInput = Utils.castView(findRequiredView2, R.id.md, "field 'mIvClearInput'", ImageView.class);
        this.viewClearInput = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingClickListener
            public void doClick(View view2) {
                jianSuoActivity.clickView(view2);
            }
        });
        // The bindings from here through mViewStatus only assign fields; none of these views gets
        // a click listener.
        jianSuoActivity.mPagerGroup = Utils.castView(Utils.findRequiredView(view, R.id.ez, "field 'mPagerGroup'"), R.id.ez, "field 'mPagerGroup'", ConstraintLayout.class);
        jianSuoActivity.mRecview = Utils.castView(Utils.findRequiredView(view, R.id.uz, "field 'mRecview'"), R.id.uz, "field 'mRecview'", RecyclerView.class);
        jianSuoActivity.mPager = Utils.castView(Utils.findRequiredView(view, R.id.a3e, "field 'mPager'"), R.id.a3e, "field 'mPager'", ViewPager.class);
        jianSuoActivity.mTablayout = Utils.castView(Utils.findRequiredView(view, R.id.xf, "field 'mTablayout'"), R.id.xf, "field 'mTablayout'", SlidingTabLayout.class);
        jianSuoActivity.mEtView = Utils.castView(Utils.findRequiredView(view, R.id.hs, "field 'mEtView'"), R.id.hs, "field 'mEtView'", EditText.class);
        jianSuoActivity.mHisFlow = Utils.castView(Utils.findRequiredView(view, R.id.jv, "field 'mHisFlow'"), R.id.jv, "field 'mHisFlow'", TagFlowLayout.class);
        jianSuoActivity.mHotView = Utils.castView(Utils.findRequiredView(view, R.id.ut, "field 'mHotView'"), R.id.ut, "field 'mHotView'", RecyclerView.class);
        jianSuoActivity.mGenresView = Utils.castView(Utils.findRequiredView(view, R.id.us, "field 'mGenresView'"), R.id.us, "field 'mGenresView'", RecyclerView.class);
        jianSuoActivity.mSuggestView = Utils.castView(Utils.findRequiredView(view, R.id.v3, "field 'mSuggestView'"), R.id.v3, "field 'mSuggestView'", RecyclerView.class);
        // There is no castView call here, so mViewStatus may be any View type.
        jianSuoActivity.mViewStatus = Utils.findRequiredView(view, R.id.view_bar_status, "field 'mViewStatus'");
        // These three views are looked up only for their clicks. The activity holds no field for
        // them, so this binding's fields are the only handle unbind has.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.iv_back, "method 'clickView'");
        this.viewBack = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingClickListener
            public void doClick(View view2) {
                jianSuoActivity.clickView(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.nw, "method 'clickView'");
        this.viewNw = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingClickListener
            public void doClick(View view2) {
                jianSuoActivity.clickView(view2);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.zt, "method 'clickView'");
        this.viewZt = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingClickListener
            public void doClick(View view2) {
                jianSuoActivity.clickView(view2);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        JianSuoActivity jianSuoActivity = this.target;
        if (jianSuoActivity != null) {
            // target is cleared before anything else, so any later call finds null and reaches the
            // exception below.
            this.target = null;
            jianSuoActivity.rootView = null;
            jianSuoActivity.mIvClearInput = null;
            jianSuoActivity.mPagerGroup = null;
            jianSuoActivity.mRecview = null;
            jianSuoActivity.mPager = null;
            jianSuoActivity.mTablayout = null;
            jianSuoActivity.mEtView = null;
            jianSuoActivity.mHisFlow = null;
            jianSuoActivity.mHotView = null;
            jianSuoActivity.mGenresView = null;
            jianSuoActivity.mSuggestView = null;
            jianSuoActivity.mViewStatus = null;
            // Removing each listener drops the anonymous listener's reference to the activity,
            // which the view would otherwise keep for as long as it lives.
            this.viewRoot.setOnClickListener(null);
            this.viewRoot = null;
            this.viewClearInput.setOnClickListener(null);
            this.viewClearInput = null;
            this.viewBack.setOnClickListener(null);
            this.viewBack = null;
            this.viewNw.setOnClickListener(null);
            this.viewNw = null;
            this.viewZt.setOnClickListener(null);
            this.viewZt = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
