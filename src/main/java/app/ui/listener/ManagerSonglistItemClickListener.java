/*
 * Adds music to a song list when the user taps a list on the manager screen. The activity's mode
 * picks the input: mode 0 reads one song from the intent, and mode 1 reads a list of songs. Each
 * case wraps an insert source in an Observable, applies the shared schedulers transformer, binds
 * it to the view lifecycle and subscribes an observer built on the presenter and its view.
 */
package app.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tw.mp3.activity.activity.ManagerSonglistActivity;
import com.tw.mp3.bean.greendao.MusicEntity;

import app.presenter.AddMusicsEmitter;
import app.presenter.RefreshObserver2;
import app.presenter.ReloadObserver;
import app.presenter.SongInsertSource;
import app.util.SchedulersTransformer;
import app.view.PlaylistView;

import java.util.List;
import io.reactivex.rxjava3.core.Observable;

public final class ManagerSonglistItemClickListener implements OnItemClickListener {
	
	public final ManagerSonglistActivity activity;
	
	public ManagerSonglistItemClickListener(ManagerSonglistActivity activity) {
		this.activity = activity;
	}
	
	/** When click on the songlist, add the current music to the songlist */
	@Override
	public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		SchedulersTransformer transformer = SchedulersTransformer.INSTANCE;
		// Any mode other than 0 or 1 leaves the tap without action.
		switch (activity.mode) {
			case 0:
				MusicEntity musicEntity = activity.getIntent().getParcelableExtra("INTENT_KEY2");
				// With no song in the intent there is nothing to insert, so the tap is ignored.
				if (musicEntity == null) return;
				// The tapped song list is the target. The insert runs through the schedulers transformer
				// and ends when the view is destroyed.
				Observable insertSong = Observable.create(new SongInsertSource(activity.typedPresenter, activity.adapter.getItem(position), musicEntity));
				insertSong.compose(transformer)
						.compose(((PlaylistView) activity.typedPresenter.view).bindToLifecycle())
						.subscribe(new RefreshObserver2(activity.typedPresenter, activity.typedPresenter.view, true));
				break;
			
			case 1:
				List musicList = activity.getIntent().getParcelableArrayListExtra("INTENT_KEY2");
				// A missing or empty song list also ends the tap early, so no insert starts.
				if (musicList == null || musicList.size() == 0) return;
				// The tapped list is the target for every song in the intent's list.
				Observable insertSongs = Observable.create(new AddMusicsEmitter(activity.typedPresenter, activity.adapter.getItem(position), musicList));
				insertSongs.compose(transformer)
						.compose(((PlaylistView) activity.typedPresenter.view).bindToLifecycle())
						.subscribe(new ReloadObserver(activity.typedPresenter, activity.typedPresenter.view, true));
		}
	}
}
