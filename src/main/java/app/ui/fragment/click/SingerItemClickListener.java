/*
 * Plays the tapped song of SingerDetailFragment's musicAdapter through the hosting BaseActivity's
 * musicService, passing the whole list and the tapped index. With resType 0 or 1 it plays at once.
 * Any other resType on API 23 or later first needs permission to draw over other apps; when that
 * permission is missing, it stores the position and opens the system settings page instead of
 * playing.
 */
package app.ui.fragment.click;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.safedk.android.utils.Logger;
import com.tw.mp3.activity.fragment.SingerDetailFragment;
import com.tw.mp3.base.BaseActivity;

import app.util2.StringUtils;

public final class SingerItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {

	public final SingerDetailFragment fragment;
	@Override
	public final void onItemClick(final com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter,
			final android.view.View view,
			final int i) {
		SingerDetailFragment fragment = this.fragment;
		// Both 0 and 1 skip the overlay check; for example, resType 3 goes through it.
		if (fragment.resType == 1 || fragment.resType == 0) {
			// Passing the full adapter list with the index starts playback at the tapped song
			// within that list. A RemoteException is only printed, and nothing plays.
			try {
				((BaseActivity) fragment.requireActivity()).musicService.playList(fragment.musicAdapter.getData(), i);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (!Settings.canDrawOverlays(fragment.requireActivity())) {
					// The tapped index is saved in the fragment's position field before the
					// settings page opens, and that page reports back under request code 0.
					fragment.position = i;
					safeStartActivityForResult(fragment, new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(StringUtils.newBuilderOne("package:").append(fragment.requireActivity().getPackageName()).toString())), 0);
				} else {
					try {
						((BaseActivity) fragment.requireActivity()).musicService.playList(fragment.musicAdapter.getData(), i);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
			} else {
				// Settings.canDrawOverlays exists only from API 23, so older versions play without
				// a check.
				try {
					((BaseActivity) fragment.requireActivity()).musicService.playList(fragment.musicAdapter.getData(), i);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}
	}
	public SingerItemClickListener(final SingerDetailFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Writes a fixed log line, then starts the intent for a result from the fragment. A null
	 * intent is skipped.
	 */
	public static void safeStartActivityForResult(Fragment fragment, Intent intent, int requestCode) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
		if (intent == null) {
			return;
		}
		fragment.startActivityForResult(intent, requestCode);
	}
}
