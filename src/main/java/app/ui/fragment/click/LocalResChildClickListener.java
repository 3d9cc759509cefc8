/*
 * Opens LocalResFragment's MusicDealPopup for the tapped track when a child view with id R.id.mm
 * is tapped. Taps on other child views are ignored.
 */
package app.ui.fragment.click;

import com.tw.mp3.activity.fragment.LocalResFragment;
import com.tw.mp3.activity.popupdialog.MusicDealPopup;
import com.tw.mp3.bean.greendao.MusicEntity;

import tw.free.music.downloader.mp3.download.R;

public final class LocalResChildClickListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {
	public final LocalResFragment fragment;
	@Override
	public final void onItemChildClick(final com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter,
			final android.view.View view,
			final int i) {
		LocalResFragment fragment = this.fragment;
		if (view.getId() == R.id.mm) {
			// The popup is created on first use and then reused, so it keeps the fragment's
			// activity from that first tap.
			if (fragment.dealPopup == null)
				{fragment.dealPopup = new MusicDealPopup(fragment.requireActivity());}
			// Mode comes from resType and the track: resType 3 gives 6 whatever the track is.
			// Otherwise a local MusicEntity gives 3 and any other gives 0. For example, resType 1
			// with a local track passes 3.
			fragment.dealPopup.showMusicPopup(fragment.adapter.getData(), i, fragment.resType == 3 ? 6 : (((MusicEntity)fragment.adapter.getData().get(i)).getIsLocalMusic() ? 3 : 0));
		}
	}

	public LocalResChildClickListener(
		LocalResFragment fragment)
	{
		this.fragment = fragment;
	}
}
