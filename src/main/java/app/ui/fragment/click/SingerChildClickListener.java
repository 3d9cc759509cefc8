/*
 * Opens SingerDetailFragment's shared MusicDealPopup for the tapped song when a child view with id
 * R.id.mm is tapped. Taps on other child views are ignored.
 */
package app.ui.fragment.click;

import com.tw.mp3.activity.fragment.SingerDetailFragment;
import com.tw.mp3.activity.popupdialog.MusicDealPopup;

import tw.free.music.downloader.mp3.download.R;

public final class SingerChildClickListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {
	public final SingerDetailFragment fragment;
	@Override
	public final void onItemChildClick(final com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter,
			final android.view.View view,
			final int i) {
		SingerDetailFragment fragment = this.fragment;
		if (view.getId() == R.id.mm) {
			// The popup is created on first use and reused for later taps.
			if (fragment.dealPopup == null)
				{fragment.dealPopup = new MusicDealPopup(fragment.requireActivity());}
			// resType 3 gives mode 6 and every other resType gives 0. Unlike the local-resource
			// list, the track itself is never checked.
			fragment.dealPopup.showMusicPopup(fragment.musicAdapter.getData(), i, fragment.resType == 3 ? 6 : 0);
		}
	}
	public SingerChildClickListener(final SingerDetailFragment fragment) {
		this.fragment = fragment;
	}
}
