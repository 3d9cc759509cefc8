/*
 * Opens a song-list screen when a row of HomeYeFragment's songlistAdapter is tapped. A first row
 * with an empty id opens MySonglistDetailsPagerActivity with INTENT_KEY 8 and the fragment user's
 * id. Every other row opens MySonglistDetailsActivity with INTENT_KEY 1 and the tapped
 * SongListEntity as a Parcelable.
 */
package app.ui.fragment.click;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.safedk.android.utils.Logger;
import com.tw.mp3.activity.activity.MySonglistDetailsActivity;
import com.tw.mp3.activity.activity.MySonglistDetailsPagerActivity;
import com.tw.mp3.activity.fragment.HomeYeFragment;
import com.tw.mp3.bean.greendao.SongListEntity;

public final class HomeItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
	public final HomeYeFragment fragment;
	@Override
	public final void onItemClick(final com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter,
			final android.view.View view,
			final int i) {
		HomeYeFragment fragment = this.fragment;
		// Both conditions must hold: an empty id at any other position, or a non-empty id at
		// position 0, takes the else branch. TextUtils.isEmpty counts a null id as empty.
		if (i == 0 && TextUtils.isEmpty(((SongListEntity) fragment.songlistAdapter.getItem(i)).getId())) {
			// Reads fragment.user directly, so that field must be set before this row can be
			// tapped.
			safeStartActivity(fragment, new Intent(fragment.requireActivity(), MySonglistDetailsPagerActivity.class).putExtra("INTENT_KEY", 8).putExtra("INTENT_KEY2", fragment.user.getId()));
		} else {
			safeStartActivity(fragment, new Intent(fragment.requireActivity(), MySonglistDetailsActivity.class).putExtra("INTENT_KEY", 1).putExtra("INTENT_KEY2", (android.os.Parcelable) fragment.songlistAdapter.getItem(i)));
		}
	}
	public HomeItemClickListener(final HomeYeFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Writes a fixed log line, then starts the intent from the fragment. A null intent is skipped
	 * after logging.
	 */
	public static void safeStartActivity(Fragment fragment, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		fragment.startActivity(intent);
	}
}
