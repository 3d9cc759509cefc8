/*
 * Handles taps on a category row on the search screen. It logs two analytics events and starts an
 * Observable that updates the tapped song list through the presenter. It then opens the song list
 * details screen, passing type 15 and the tapped item as extras. The static helper writes a log
 * line and then starts an activity, skipping a null intent.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.safedk.android.utils.Logger;
import com.tw.mp3.activity.activity.JianSuoActivity;
import com.tw.mp3.activity.activity.MySonglistDetailsActivity;
import com.tw.mp3.bean.greendao.SongListEntity;

import analytics.AdManager;
import app.presenter.BooleanObserver2;
import app.presenter.SongListUpdater;
import app.presenter.YoutubeSearchPresenter;
import app.util.SchedulersTransformer;
import app.view.LibraryView;
import io.reactivex.rxjava3.core.Observable;

public final class SearchItemClickListener2 implements OnItemClickListener {
	
	public final JianSuoActivity activity;
	
	public SearchItemClickListener2(JianSuoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		AdManager.logFirebaseEvent("功能点击", "搜索页流派点击");
		// The second event carries the tapped category's name.
		AdManager.logFirebaseEvent("click_category", activity.categoryAdapter.getItem(position).getName());
		YoutubeSearchPresenter presenter = activity.typedPresenter;
		SongListEntity item = activity.categoryAdapter.getItem(position);
		// Builds the song-list update for the tapped category. It runs through the schedulers transformer
		// and is bound to the view's lifetime, so it ends with the view.
		Observable updateList = Observable.create(new SongListUpdater(presenter, item));
		updateList.compose(SchedulersTransformer.INSTANCE)
				.compose(((LibraryView) presenter.view).bindToLifecycle())
				.subscribe(new BooleanObserver2(presenter, presenter.view, false));
		// Opens the screen through the helper below; the intent built here is never null.
		startActivitySafely(activity, new Intent(activity, MySonglistDetailsActivity.class).putExtra("INTENT_KEY", 15).putExtra("INTENT_KEY2", (Parcelable) activity.categoryAdapter.getItem(position)));
	}
	
	/**
	 * Logs the call, then starts the given intent from the activity; a null intent returns after
	 * the log without starting anything.
	 */
	public static void startActivitySafely(Activity activity, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		activity.startActivity(intent);
	}
	
}
