package com.tw.mp3.activity.customView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.tw.mp3.ads.BannerView;

import f.b.b;
import f.b.c;

import tw.free.music.downloader.mp3.download.R;

/**
 * Assigns BaseTopBar's view fields from source and sends taps on the four clickable ids to
 * onViewClicked. a() undoes both.
 */
public class BaseTopBar_ViewBinding implements Unbinder {
	public BaseTopBar target;

  public View rightIconView;

  public View rightTextView;

  public View leftIconView;

  public View leftTextView;

	public BaseTopBar_ViewBinding(final BaseTopBar target, View source) {
		this.target = target;

		View view;
		target.mBackg = c.b(source, R.id.a2v, "field 'mBackg'");
		view = c.b(source, R.id.m3, "field 'mIvRightIcon' and method 'onViewClicked'");
		target.mIvRightIcon = c.a(view, R.id.m3, "field 'mIvRightIcon'", ImageView.class);
		// Each clickable view is kept so a() can remove its listener.
		rightIconView = view;
		view.setOnClickListener(new b() {
			@Override
			public void a(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = c.b(source, R.id.zb, "field 'mTvLeft' and method 'onViewClicked'");
		target.mTvLeft = c.a(view, R.id.zb, "field 'mTvLeft'", TextView.class);
		leftTextView = view;
		view.setOnClickListener(new b() {
			@Override
			public void a(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = c.b(source, R.id.ze, "field 'mTvRight' and method 'onViewClicked'");
		target.mTvRight = c.a(view, R.id.ze, "field 'mTvRight'", TextView.class);
		rightTextView = view;
		view.setOnClickListener(new b() {
			@Override
			public void a(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.mTvMidTitle = c.a(c.b(source, R.id.zc, "field 'mTvMidTitle'"), R.id.zc, "field 'mTvMidTitle'", TextView.class);
		// The result is not stored, since BaseTopBar has no mRootView or mDownloadIcon field.
		c.a(c.b(source, R.id.uh, "field 'mRootView'"), R.id.uh, "field 'mRootView'", LinearLayout.class);
		target.mViewStatus = c.b(source, R.id.view_bar_status, "field 'mViewStatus'");
		target.mBanner = c.a(c.b(source, R.id.cz, "field 'mBanner'"), R.id.cz, "field 'mBanner'", BannerView.class);
		view = c.b(source, R.id.m1, "field 'mIvLeftIcon' and method 'onViewClicked'");
		target.mIvLeftIcon = c.a(view, R.id.m1, "field 'mIvLeftIcon'", ImageView.class);
		leftIconView = view;
		view.setOnClickListener(new b() {
			@Override
			public void a(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		c.a(c.b(source, R.id.m0, "field 'mDownloadIcon'"), R.id.m0, "field 'mDownloadIcon'", ImageView.class);
	}

	@Override
	public void a() {
		BaseTopBar target = this.target;
		// target is nulled on the first call, so a second call throws.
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

		// Removing the listeners leaves these views with no reference back to the bar once
		// unbound.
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
