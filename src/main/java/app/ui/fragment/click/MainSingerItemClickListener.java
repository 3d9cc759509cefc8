/*
 * Opens YtSingerDetailsActivity for the tapped row of MainFragment's singerAdapter, after logging
 * a fixed analytics event through AdManager.
 */
package app.ui.fragment.click;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.safedk.android.utils.Logger;
import com.tw.mp3.activity.activity.YtSingerDetailsActivity;
import com.tw.mp3.activity.fragment.MainFragment;

import analytics.AdManager;

public final class MainSingerItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
	public final MainFragment fragment;
	@Override
	public final void onItemClick(final com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter,
			final android.view.View view,
			final int i) {
		MainFragment fragment = this.fragment;
		// The analytics event is logged on every tap, before the activity starts.
		AdManager.logFirebaseEvent("功能点击", "首页歌手详情");
		// The adapter item is cast to Parcelable and sent under INTENT_KEY; an item that is not
		// Parcelable throws ClassCastException here.
		safeStartActivity(fragment, new Intent(fragment.requireActivity(), YtSingerDetailsActivity.class).putExtra("INTENT_KEY", (android.os.Parcelable) fragment.singerAdapter.getItem(i)));
	}

	public MainSingerItemClickListener(
		MainFragment fragment)
	{
		this.fragment = fragment;
	}

	/**
	 * Writes a fixed log line, then starts the intent from the fragment. A null intent is skipped.
	 */
	public static void safeStartActivity(Fragment fragment, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		fragment.startActivity(intent);
	}
}
