/*
 * Keeps the manager screen's selected count in step with taps on a row's checkbox child view, then
 * lets the activity update the select-all control's color.
 */
package app.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tw.mp3.activity.activity.ManagerSonglistActivity;

import tw.free.music.downloader.mp3.download.R;

public final class ManagerSonglistChildClickListener implements OnItemChildClickListener {
	
	public final ManagerSonglistActivity activity;
	
	public ManagerSonglistChildClickListener(ManagerSonglistActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		// Taps on other child views are ignored.
		if (view.getId() == R.id.dz) {
			// A checked row adds one to the count, and an unchecked row subtracts one.
			if (activity.adapter.getItem(position).isChecked()) {
				activity.selectedCount++;
				
			} else {
				activity.selectedCount--;
			}
			activity.updateSelectAllColor();
		}
	}
	
}
