/*
 * Handles the top bar's select-all control on the manager screen. In modes 0 and 1 it acts as a
 * back button; otherwise it toggles the checked flag on every row and sets the selected count to
 * match.
 */
package app.ui.listener;

import com.tw.mp3.activity.activity.ManagerSonglistActivity;
import com.tw.mp3.activity.customView.BaseTopBar;
import com.tw.mp3.bean.greendao.SongListEntity;

public final class ManagerSonglistSelectAllListener implements BaseTopBar.SelectAllListener {
	
	public final ManagerSonglistActivity activity;
	
	public ManagerSonglistSelectAllListener(ManagerSonglistActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick() {
		if (activity.mode == 0 || activity.mode == 1) {
			activity.onBackPressed();
			return;
		}
		
		// When every row is already selected, for example 5 of 5, all rows are cleared and the
		// count drops to 0; otherwise, for example 3 of 5, all rows are checked and the count
		// becomes 5.
		if (activity.selectedCount == activity.adapter.getData().size()) {
			for (SongListEntity songListEntity : activity.adapter.getData()) {
				songListEntity.setChecked(false);
			}
			activity.selectedCount = 0;
		} else {
			for (SongListEntity songListEntity : activity.adapter.getData()) {
				songListEntity.setChecked(true);
			}
			activity.selectedCount = activity.adapter.getData().size();
		}
		// Redraws the rows so the changed checkboxes show.
		activity.adapter.notifyDataSetChanged();
		activity.updateSelectAllColor();
	}
}
