/*
 * ButterKnife-style binder for MusicDealPopup. Its constructor looks up each required view in the
 * inflated layout, casts it to the type of the matching popup field and stores it there. Every
 * clickable row gets a debouncing listener that forwards to clickView, and the binder keeps its
 * own reference to each of those views. unbind clears the popup's fields and detaches those
 * listeners; it may run only once.
 */
package com.tw.mp3.activity.popupdialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tw.free.music.downloader.mp3.download.R;

public class MusicDealPopup_ViewBinding implements Unbinder {
    /**
     * The popup being bound; it is set to null by unbind, which is how a second unbind is
     * detected.
     */
    public MusicDealPopup target;

    /**
     * Kept only so unbind can detach each click listener; the popup's fields are nulled
     * separately.
     */
    public View singerNameView;
    public View collGroupView;
    public View renameGroupView;
    public View moveGroupView;
    public View addGroupView;
    public View downloadGroupView;
    public View deleteGroupView;
    public View shareView;
    public View extraView;

    /**
     * Fills the popup's fields in place, so it must run after the layout is inflated and before
     * any code reads those fields.
     */
    public MusicDealPopup_ViewBinding(MusicDealPopup musicDealPopup, View view) {
        this.target = musicDealPopup;
        // findRequiredView throws IllegalStateException naming the field if the id is missing, and
        // castView throws if the view has a different type.
        View singerName = Utils.findRequiredView(view, R.id.a1m, "field 'mSingerName' and method 'clickView'");
        musicDealPopup.mSingerName = Utils.castView(singerName, R.id.a1m, "field 'mSingerName'", TextView.class);
        singerNameView  = singerName;
        // The debouncing listener drops rapid repeat taps before they reach clickView, which keeps
        // one tap from starting two actions.
        singerName.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                musicDealPopup.clickView(v);
            }
        });
        musicDealPopup.mCollection = Utils.castView(Utils.findRequiredView(view, R.id.mi, "field 'mCollection'"), R.id.mi, "field 'mCollection'", ImageView.class);
        musicDealPopup.mTvColl = Utils.castView(Utils.findRequiredView(view, R.id.zo, "field 'mTvColl'"), R.id.zo, "field 'mTvColl'", TextView.class);
        View collGroup = Utils.findRequiredView(view, R.id.p0, "field 'mCollGroup' and method 'clickView'");
        musicDealPopup.mCollGroup = Utils.castView(collGroup, R.id.p0, "field 'mCollGroup'", LinearLayout.class);
        collGroupView  = collGroup;
        collGroup.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                musicDealPopup.clickView(v);
            }
        });
        musicDealPopup.mIvIcon = Utils.castView(Utils.findRequiredView(view, R.id.ms, "field 'mIvIcon'"), R.id.ms, "field 'mIvIcon'", ImageView.class);
        View renameGroup = Utils.findRequiredView(view, R.id.pc, "field 'mRenameGroup' and method 'clickView'");
        musicDealPopup.mRenameGroup = Utils.castView(renameGroup, R.id.pc, "field 'mRenameGroup'", LinearLayout.class);
        renameGroupView  = renameGroup;
        renameGroup.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                musicDealPopup.clickView(v);
            }
        });
        musicDealPopup.mName = Utils.castView(Utils.findRequiredView(view, R.id.a10, "field 'mName'"), R.id.a10, "field 'mName'", TextView.class);
        View moveGroup = Utils.findRequiredView(view, R.id.p8, "field 'mMoveGroup' and method 'clickView'");
        musicDealPopup.mMoveGroup = Utils.castView(moveGroup, R.id.p8, "field 'mMoveGroup'", LinearLayout.class);
        moveGroupView  = moveGroup;
        moveGroup.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                musicDealPopup.clickView(v);
            }
        });
        View addGroup = Utils.findRequiredView(view, R.id.p1, "field 'mAddGroup' and method 'clickView'");
        musicDealPopup.mAddGroup = Utils.castView(addGroup, R.id.p1, "field 'mAddGroup'", LinearLayout.class);
        addGroupView  = addGroup;
        addGroup.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                musicDealPopup.clickView(v);
            }
        });
        View downloadGroup = Utils.findRequiredView(view, R.id.p4, "field 'mDoanloadGroup' and method 'clickView'");
        musicDealPopup.mDoanloadGroup = Utils.castView(downloadGroup, R.id.p4, "field 'mDoanloadGroup'", LinearLayout.class);
        downloadGroupView  = downloadGroup;
        downloadGroup.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                musicDealPopup.clickView(v);
            }
        });
        View deleteGroup = Utils.findRequiredView(view, R.id.p3, "field 'mDeleteGroup' and method 'clickView'");
        musicDealPopup.mDeleteGroup = Utils.castView(deleteGroup, R.id.p3, "field 'mDeleteGroup'", LinearLayout.class);
        deleteGroupView  = deleteGroup;
        deleteGroup.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                musicDealPopup.clickView(v);
            }
        });
        View share = Utils.findRequiredView(view, R.id.pd, "field 'mShare' and method 'clickView'");
        musicDealPopup.mShare = Utils.castView(share, R.id.pd, "field 'mShare'", LinearLayout.class);
        shareView  = share;
        share.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                musicDealPopup.clickView(v);
            }
        });
        // Has no matching field; it is bound only for its click, which clickView handles by
        // dismissing.
        extraView = Utils.findRequiredView(view, R.id.dl, "method 'clickView'");
        extraView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                musicDealPopup.clickView(v);
            }
        });
    }

    /**
     * Nulls the popup's view fields, then removes each listener and drops the binder's own
     * references.
     */
    @Override
    public void unbind() {
        MusicDealPopup target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mSingerName = null;
        target.mCollection = null;
        target.mTvColl = null;
        target.mCollGroup = null;
        target.mIvIcon = null;
        target.mRenameGroup = null;
        target.mName = null;
        target.mMoveGroup = null;
        target.mAddGroup = null;
        target.mDoanloadGroup = null;
        target.mDeleteGroup = null;
        target.mShare = null;
        // Removing the listener stops a tap on a still-attached view from calling clickView on a
        // popup whose fields are now null.
        singerNameView.setOnClickListener(null);
        singerNameView = null;
        collGroupView.setOnClickListener(null);
        collGroupView = null;
        renameGroupView.setOnClickListener(null);
        renameGroupView = null;
        moveGroupView.setOnClickListener(null);
        moveGroupView = null;
        addGroupView.setOnClickListener(null);
        addGroupView = null;
        downloadGroupView.setOnClickListener(null);
        downloadGroupView = null;
        deleteGroupView.setOnClickListener(null);
        deleteGroupView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        extraView.setOnClickListener(null);
        extraView = null;
    }
}
