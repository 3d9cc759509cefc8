/*
 * Handles the top bar's right button on the song-list manager: if rows were dragged, the current
 * order goes to the presenter with the mode; otherwise the screen closes.
 */
package app.ui.listener;

import com.tw.mp3.activity.activity.ManagerSonglistActivity;
import com.tw.mp3.activity.customView.BaseTopBar;

public final class ManagerSonglistBackListener implements BaseTopBar.BackListener {
	
	public final ManagerSonglistActivity activity;
	
	public ManagerSonglistBackListener(ManagerSonglistActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onRightClick() {
		if (activity.hasDragged) {//The order has changed
			activity.typedPresenter.addTracksToLists(activity.adapter.getData(), activity.mode);
		} else activity.onBackPressed();
	}
}
