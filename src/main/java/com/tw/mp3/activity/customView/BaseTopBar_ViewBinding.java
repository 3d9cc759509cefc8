/*
 * Wires BaseTopBar's child views and click handling; ButterKnife.bind(this, this) in BaseTopBar
 * creates it. The constructor looks up each view by id in source, casts it, and stores it in the
 * target's fields. It routes the four clickable views (m3, zb, ze, m1) to target.onViewClicked.
 * unbind later clears both the fields and those listeners, and it may run only once.
 */
package com.tw.mp3.activity.customView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.core.gamecore.view.BannerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tw.free.music.downloader.mp3.download.R;

public class BaseTopBar_ViewBinding implements Unbinder {
	public BaseTopBar target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the target's
   * fields have been nulled.
   */
  public View rightIconView;

  public View rightTextView;

  public View leftIconView;

  public View leftTextView;

	public BaseTopBar_ViewBinding(final BaseTopBar target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws when the id is missing from the inflated layout, and castView
		// throws when the view has a different type. The layout and the fields must therefore
		// agree.
		target.mBackg = Utils.findRequiredView(source, R.id.a2v, "field 'mBackg'");
		view = Utils.findRequiredView(source, R.id.m3, "field 'mIvRightIcon' and method 'onViewClicked'");
		target.mIvRightIcon = Utils.castView(view, R.id.m3, "field 'mIvRightIcon'", ImageView.class);
		rightIconView = view;
		// DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches
		// onViewClicked only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.zb, "field 'mTvLeft' and method 'onViewClicked'");
		target.mTvLeft = Utils.castView(view, R.id.zb, "field 'mTvLeft'", TextView.class);
		leftTextView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.ze, "field 'mTvRight' and method 'onViewClicked'");
		target.mTvRight = Utils.castView(view, R.id.ze, "field 'mTvRight'", TextView.class);
		rightTextView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.mTvMidTitle = Utils.castView(Utils.findRequiredView(source, R.id.zc, "field 'mTvMidTitle'"), R.id.zc, "field 'mTvMidTitle'", TextView.class);
		// This lookup only enforces that a LinearLayout with id uh exists; no field receives it.
		// The same holds for the ImageView with id m0 below.
		Utils.castView(Utils.findRequiredView(source, R.id.uh, "field 'mRootView'"), R.id.uh, "field 'mRootView'", LinearLayout.class);
		target.mViewStatus = Utils.findRequiredView(source, R.id.view_bar_status, "field 'mViewStatus'");
		target.mBanner = Utils.castView(Utils.findRequiredView(source, R.id.cz, "field 'mBanner'"), R.id.cz, "field 'mBanner'", BannerView.class);
		view = Utils.findRequiredView(source, R.id.m1, "field 'mIvLeftIcon' and method 'onViewClicked'");
		target.mIvLeftIcon = Utils.castView(view, R.id.m1, "field 'mIvLeftIcon'", ImageView.class);
		leftIconView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		Utils.castView(Utils.findRequiredView(source, R.id.m0, "field 'mDownloadIcon'"), R.id.m0, "field 'mDownloadIcon'", ImageView.class);
	}

	@Override
	public void unbind() {
		BaseTopBar target = this.target;
		// target is cleared before any field, so a second unbind fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mBackg = null;
		target.mIvRightIcon = null;
		target.mTvLeft = null;
		target.mTvRight = null;
		target.mTvMidTitle = null;
		target.mViewStatus = null;
		target.mBanner = null;
		target.mIvLeftIcon = null;

		// Removing the listeners stops the views from calling back into a BaseTopBar whose fields
		// are now null.
		rightIconView.setOnClickListener(null);
		rightIconView = null;
		leftTextView.setOnClickListener(null);
		leftTextView = null;
		rightTextView.setOnClickListener(null);
		rightTextView = null;
		leftIconView.setOnClickListener(null);
		leftIconView = null;
	}
}
