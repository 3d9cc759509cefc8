/*
 * Shows MySonglistFragment's MusicDealPopup for the tapped SongListEntity on any child-view tap,
 * because no view id is checked.
 */
package app.ui.fragment.click;

import com.tw.mp3.activity.fragment.MySonglistFragment;
import com.tw.mp3.activity.popupdialog.MusicDealPopup;
import com.tw.mp3.bean.greendao.SongListEntity;

public final class SonglistChildClickListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {
	public final com.tw.mp3.activity.fragment.MySonglistFragment fragment;
	@Override
	public final void onItemChildClick(final com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter,
			final android.view.View view,
			final int i) {
		MySonglistFragment fragment = this.fragment;
		// isCreate picks the popup mode: 4 when true and 5 when false. The same popup instance is
		// used either way.
		if (fragment.isCreate) {
			// The popup is created on first use in whichever branch runs first, then reused by
			// both.
			if (fragment.dealPopup == null)
				{fragment.dealPopup = new MusicDealPopup(fragment.requireActivity());}
			fragment.dealPopup.showSongListPopup(((SongListEntity) fragment.songlistAdapter.getItem(i)), 4);
		} else {
			if (fragment.dealPopup == null)
				{fragment.dealPopup = new MusicDealPopup(fragment.requireActivity());}
			fragment.dealPopup.showSongListPopup(((SongListEntity) fragment.songlistAdapter.getItem(i)), 5);
		}
	}
	public SonglistChildClickListener(final com.tw.mp3.activity.fragment.MySonglistFragment fragment) {
		this.fragment = fragment;
	}
}
