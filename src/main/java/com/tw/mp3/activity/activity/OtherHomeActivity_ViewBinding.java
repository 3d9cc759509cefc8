/*
 * Connects six views of an OtherHomeActivity layout to the activity's fields, and unbind clears
 * them again. The constructor looks up each view by ID in source and casts it to the field's type,
 * so the layout must contain every ID with a matching view class. unbind then nulls the fields so
 * the activity stops holding the views.
 */
package com.tw.mp3.activity.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.CommonTabLayout;

import butterknife.internal.Utils;

import tw.free.music.downloader.mp3.download.R;

public class OtherHomeActivity_ViewBinding implements Unbinder {
    public OtherHomeActivity target;

    public OtherHomeActivity_ViewBinding(OtherHomeActivity target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException when the ID is absent, and castView throws
        // when the view has a different class; the quoted text names the field in that message.
        target.mTvName = Utils.castView(Utils.findRequiredView(source, R.id.a10, "field 'mTvName'"), R.id.a10, "field 'mTvName'", TextView.class);
        target.commonTabLayout = Utils.castView(Utils.findRequiredView(source, R.id.xf, "field 'commonTabLayout'"), R.id.xf, "field 'commonTabLayout'", CommonTabLayout.class);
        target.mIvIcon = Utils.castView(Utils.findRequiredView(source, R.id.ms, "field 'mIvIcon'"), R.id.ms, "field 'mIvIcon'", ImageView.class);
        target.mPager = Utils.castView(Utils.findRequiredView(source, R.id.a3e, "field 'mPager'"), R.id.a3e, "field 'mPager'", ViewPager.class);
        target.mIvSex = Utils.castView(Utils.findRequiredView(source, R.id.nz, "field 'mIvSex'"), R.id.nz, "field 'mIvSex'", ImageView.class);
        target.mTvQianming = Utils.castView(Utils.findRequiredView(source, R.id.a1c, "field 'mTvQianming'"), R.id.a1c, "field 'mTvQianming'", TextView.class);
    }

    @Override
    public void unbind() {
        OtherHomeActivity target = this.target;
        // Only the first unbind succeeds, because target is nulled right after this check; a
        // second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.commonTabLayout = null;
        target.mIvIcon = null;
        target.mPager = null;
        target.mIvSex = null;
        target.mTvQianming = null;
    }
}
