/*
 * Starts playback from a tapped row in the song list details, passing the whole list and the
 * tapped index to the activity.
 */
package app.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tw.mp3.activity.activity.MySonglistDetailsActivity;

public final class MySonglistItemClickListener implements OnItemClickListener {
	
	public final MySonglistDetailsActivity activity;
	
	public MySonglistItemClickListener(MySonglistDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// Records the tapped index on the activity before playback starts.
		activity.selectedIndex = position;
		activity.playMusicList(activity.adapter.getData(), position);
	}
	
}
