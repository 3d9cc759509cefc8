/*
 * Connects DetailTopBar's views and clicks; ButterKnife.bind in DetailTopBar creates it. The
 * constructor resolves each id in source into the target's fields. It attaches a debounced
 * listener that calls target.onViewClicked to the five clickable views (m3, m4, m2, ze, m1). It
 * also requires views with ids cz, m0 and uh to exist with their expected types, without storing
 * them. unbind nulls the fields and removes those five listeners, and it may run only once.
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

public class DetailTopBar_ViewBinding implements Unbinder {
	public DetailTopBar target;

  /**
   * The five clickable views are held here so that unbind can detach their listeners independently
   * of the target's fields.
   */
  public View rightIconView;

  public View rightIcon2View;

  public View leftIcon2View;

  public View rightTextView;

  public View leftIconView;

	public DetailTopBar_ViewBinding(final DetailTopBar target, View source) {
		this.target = target;

		View view;
		// Any id absent from the inflated layout makes findRequiredView throw, and a view of the
		// wrong class makes castView throw. Construction therefore fails rather than leaving a
		// null field.
		target.mBackg = Utils.findRequiredView(source, R.id.a2v, "field 'mBackg'");
		view = Utils.findRequiredView(source, R.id.m3, "field 'mIvRightIcon' and method 'onViewClicked'");
		target.mIvRightIcon = Utils.castView(view, R.id.m3, "field 'mIvRightIcon'", ImageView.class);
		rightIconView = view;
		// Debounced, so a fast double tap triggers onViewClicked only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.m4, "field 'mIvRightIcon2' and method 'onViewClicked'");
		target.mIvRightIcon2 = Utils.castView(view, R.id.m4, "field 'mIvRightIcon2'", ImageView.class);
		rightIcon2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.m2, "field 'mIvLeftIcon2' and method 'onViewClicked'");
		target.mIvLeftIcon2 = Utils.castView(view, R.id.m2, "field 'mIvLeftIcon2'", ImageView.class);
		leftIcon2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.mTvMidTitle = Utils.castView(Utils.findRequiredView(source, R.id.zc, "field 'mTvMidTitle'"), R.id.zc, "field 'mTvMidTitle'", TextView.class);
		target.mTvMidTitle2 = Utils.castView(Utils.findRequiredView(source, R.id.zd, "field 'mTvMidTitle2'"), R.id.zd, "field 'mTvMidTitle2'", TextView.class);
		// Checks that a BannerView with id cz and an ImageView with id m0 exist. DetailTopBar has
		// no fields for them, so nothing is assigned.
		Utils.castView(Utils.findRequiredView(source, R.id.cz, "field 'mBanner'"), R.id.cz, "field 'mBanner'", BannerView.class);
		Utils.castView(Utils.findRequiredView(source, R.id.m0, "field 'mDownloadIcon'"), R.id.m0, "field 'mDownloadIcon'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.ze, "field 'mTvRight' and method 'onViewClicked'");
		target.mTvRight = Utils.castView(view, R.id.ze, "field 'mTvRight'", TextView.class);
		rightTextView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		// Only checks that the uh view exists and is a LinearLayout. The result is discarded.
		Utils.castView(Utils.findRequiredView(source, R.id.uh, "field 'mRootView'"), R.id.uh, "field 'mRootView'", LinearLayout.class);
		target.mViewStatus = Utils.findRequiredView(source, R.id.view_bar_status, "field 'mViewStatus'");
		view = Utils.findRequiredView(source, R.id.m1, "field 'mIvLeftIcon' and method 'onViewClicked'");
		target.mIvLeftIcon = Utils.castView(view, R.id.m1, "field 'mIvLeftIcon'", ImageView.class);
		leftIconView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		DetailTopBar target = this.target;
		// target is nulled before the fields, so any second unbind throws instead of touching
		// views that were already released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mBackg = null;
		target.mIvRightIcon = null;
		target.mIvRightIcon2 = null;
		target.mIvLeftIcon2 = null;
		target.mTvMidTitle = null;
		target.mTvMidTitle2 = null;
		target.mTvRight = null;
		target.mViewStatus = null;
		target.mIvLeftIcon = null;

		// Removing the listeners means the views no longer call back into the DetailTopBar, whose
		// fields are now null.
		rightIconView.setOnClickListener(null);
		rightIconView = null;
		rightIcon2View.setOnClickListener(null);
		rightIcon2View = null;
		leftIcon2View.setOnClickListener(null);
		leftIcon2View = null;
		rightTextView.setOnClickListener(null);
		rightTextView = null;
		leftIconView.setOnClickListener(null);
		leftIconView = null;
	}
}
