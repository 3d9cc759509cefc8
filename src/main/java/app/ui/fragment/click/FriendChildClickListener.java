/*
 * Handles taps on child views inside each row of HomeYeFragment's friendAdapter, choosing the
 * action by the tapped view's id. R.id.pa, R.id.p6 and R.id.mm first read the USER_LOGIN flag from
 * shared preferences, and open LoginActivity with INTENT_KEY 1 when it is false. R.id.p6 changes
 * the FriendEntity and redraws its row in place, then sends the new state through the fragment's
 * AuthorSongsPresenter. R.id.mm reuses one FriendModifyPopup held by the fragment and gives it a
 * FriendDeleteListener for the tapped position. R.id.ex looks at the entity's type string and
 * either plays a track, asks for overlay permission, or opens a song-list screen.
 */
package app.ui.fragment.click;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.safedk.android.utils.Logger;
import com.tw.mp3.activity.activity.LoginActivity;
import com.tw.mp3.activity.activity.MCommentActivity;
import com.tw.mp3.activity.activity.MySonglistDetailsActivity;
import com.tw.mp3.activity.fragment.HomeYeFragment;
import com.tw.mp3.activity.popupdialog.FriendModifyPopup;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.FriendEntity;
import com.tw.mp3.bean.greendao.MusicEntity;

import app.presenter.AuthorSongsPresenter;
import app.presenter.StringResultObserver2;
import app.util.ResponseTransformer;
import app.util.SchedulersTransformer;
import app.util.SharedPrefsUtils;
import app.util2.StringUtils;
import app.view.HomeView;

import java.util.ArrayList;

import tw.free.music.downloader.mp3.download.R;
import io.reactivex.rxjava3.core.Observable;

/**
 * Keeps no state of its own; every branch reads and writes the fragment's adapter, presenter,
 * popup and selectedIndex.
 */
public final class FriendChildClickListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {
	public final HomeYeFragment fragment;
	@Override
	public final void onItemChildClick(final com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter,
			final android.view.View view,
			final int i) {
		HomeYeFragment fragment = this.fragment;
		if (view.getId() == R.id.pa) {
			if (SharedPrefsUtils.getBoolean(fragment.requireContext(), "USER_LOGIN", false)) {
				// The tapped item is cast to Parcelable, so adapter items must implement it or
				// this throws ClassCastException; the result comes back to this fragment under
				// request code 123.
				safeStartActivityForResult(fragment, new Intent(fragment.requireActivity(), MCommentActivity.class).putExtra("INTENT_KEY", 4).putExtra("INTENT_KEY2", (android.os.Parcelable) fragment.friendAdapter.getItem(i)), 123);
			} else {
				safeStartActivity(fragment, new Intent(fragment.requireActivity(), LoginActivity.class).putExtra("INTENT_KEY", 1));
			}
		} else if (view.getId() == R.id.p6) {
			if (SharedPrefsUtils.getBoolean(fragment.requireContext(), "USER_LOGIN", false)) {
				// toggle the like state locally, then report it
				int like = ((FriendEntity) fragment.friendAdapter.getItem(i)).getLike();
				// Worked example: like 10 with liked 1 becomes liked 0 and like 9, and like 10
				// with liked 0 becomes liked 1 and like 11. Any liked value other than 1 counts as
				// not liked, so it becomes 1.
				if (((FriendEntity) fragment.friendAdapter.getItem(i)).getLiked() == 1) {
					((FriendEntity) fragment.friendAdapter.getItem(i)).setLiked(0);
					like -= 1;
				} else {
					like += 1;
					((FriendEntity) fragment.friendAdapter.getItem(i)).setLiked(1);
				}
				((FriendEntity) fragment.friendAdapter.getItem(i)).setLike(like);
				// The row is redrawn with the new count before any request is sent, so the change
				// shows at once whatever the server later answers.
				fragment.friendAdapter.notifyItemChanged(i);
				AuthorSongsPresenter presenter = fragment.presenter;
				// The id and liked value are read after the toggle, so the request carries the new
				// state, not the old one.
				String id = ((FriendEntity) fragment.friendAdapter.getItem(i)).getId();
				int liked = ((FriendEntity) fragment.friendAdapter.getItem(i)).getLiked();
				// When USER_LOGIN is true but no user object is loaded, the toggle stays local and
				// no request is sent.
				if (BaseApp.getInstance().user != null) {
					// The raw Observable is composed with SchedulersTransformer,
					// ResponseTransformer and the view's bindToLifecycle transformer, in that
					// order, and then subscribed with a StringResultObserver2 built from the same
					// presenter and view.
					Observable request = presenter.model.sendAction(BaseApp.getInstance().user.getId(), id, liked);
					request.compose(SchedulersTransformer.INSTANCE).compose(ResponseTransformer.INSTANCE).compose(((HomeView) presenter.view).bindToLifecycle()).subscribe(new StringResultObserver2(presenter, presenter.view, false));
				}
			} else {
				safeStartActivity(fragment, new Intent(fragment.requireActivity(), LoginActivity.class).putExtra("INTENT_KEY", 1));
			}
		} else if (view.getId() == R.id.mm) {
			if (SharedPrefsUtils.getBoolean(fragment.requireContext(), "USER_LOGIN", false)) {
				// The popup is created on the first tap only and kept on the fragment for later
				// taps.
				if (fragment.friendModifyPopup == null)
					{fragment.friendModifyPopup = new FriendModifyPopup(fragment.requireContext());}
				// The callback is replaced on every tap, so it carries the position that was just
				// tapped and not an earlier one.
				fragment.friendModifyPopup.callback = new FriendDeleteListener(fragment, i);
				// Passes true only when a user is loaded and the row's author id equals that
				// user's id; every other case passes false.
				fragment.friendModifyPopup.showDeleteOrReport(BaseApp.getInstance().user != null && TextUtils.equals(((FriendEntity) fragment.friendAdapter.getItem(i)).getAuthorid(), BaseApp.getInstance().user.getId()));
			} else {
				safeStartActivity(fragment, new Intent(fragment.requireActivity(), LoginActivity.class).putExtra("INTENT_KEY", 1));
			}
		} else if (view.getId() == R.id.ex) {
			// TextUtils.equals returns false for a null type, so a null type, or any type other
			// than 1, 2, 3, 4, 6 or 7, matches no branch and the tap does nothing. This branch has
			// no login check.
			if (TextUtils.equals(((FriendEntity) fragment.friendAdapter.getItem(i)).getType(), "1")) {
				try {
					// A one-item list holding the entity's mus_data is passed with start index 0.
					// If the service call throws RemoteException, the error is only printed.
					ArrayList<MusicEntity> musicEntities = new ArrayList<>();
					musicEntities.add(((FriendEntity) fragment.friendAdapter.getItem(i)).getMus_data());
					((BaseActivity) fragment.requireActivity()).musicService.playList(musicEntities,0);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			} else if (TextUtils.equals(((FriendEntity) fragment.friendAdapter.getItem(i)).getType(), "2")) {
				// Settings.canDrawOverlays exists only from API 23, so older versions play mv_data
				// straight away.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (!Settings.canDrawOverlays(fragment.requireActivity())) {
						// The position is stored in the fragment's selectedIndex before the system
						// overlay-permission page opens for this app's package, using a package:
						// URI. That page reports back under request code 0.
						fragment.selectedIndex = i;
						safeStartActivityForResult(fragment, new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(StringUtils.newBuilderOne("package:").append(fragment.requireActivity().getPackageName()).toString())), 0);
					} else {
						try {
							ArrayList<MusicEntity> musicEntities = new ArrayList<>();
							musicEntities.add(((FriendEntity) fragment.friendAdapter.getItem(i)).getMv_data());
							((BaseActivity) fragment.requireActivity()).musicService.playList(musicEntities,0);
						} catch (RemoteException e) {
							e.printStackTrace();
						}
					}
				} else {
					try {
						ArrayList<MusicEntity> musicEntities = new ArrayList<>();
						musicEntities.add(((FriendEntity) fragment.friendAdapter.getItem(i)).getMv_data());
						((BaseActivity) fragment.requireActivity()).musicService.playList(musicEntities,0);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
			} else if (TextUtils.equals(((FriendEntity) fragment.friendAdapter.getItem(i)).getType(), "3") || TextUtils.equals(((FriendEntity) fragment.friendAdapter.getItem(i)).getType(), "6")) {
				// Types 3 and 6 open MySonglistDetailsActivity with INTENT_KEY 2 and the entity's
				// sys_data.
				safeStartActivity(fragment, new Intent(fragment.requireActivity(), MySonglistDetailsActivity.class).putExtra("INTENT_KEY", 2).putExtra("INTENT_KEY2", ((FriendEntity) fragment.friendAdapter.getItem(i)).getSys_data()));
			} else if (TextUtils.equals(((FriendEntity) fragment.friendAdapter.getItem(i)).getType(), "4") || TextUtils.equals(((FriendEntity) fragment.friendAdapter.getItem(i)).getType(), "7")) {
				// Types 4 and 7 open MySonglistDetailsActivity with INTENT_KEY 1 and the entity's
				// create_data.
				if (BaseApp.getInstance().user != null && TextUtils.equals(((FriendEntity) fragment.friendAdapter.getItem(i)).getAuthorid(), BaseApp.getInstance().user.getId())) {
					safeStartActivity(fragment, new Intent(fragment.requireActivity(), MySonglistDetailsActivity.class).putExtra("INTENT_KEY", 1).putExtra("INTENT_KEY2", ((FriendEntity) fragment.friendAdapter.getItem(i)).getCreate_data()));
				} else {
					safeStartActivity(fragment, new Intent(fragment.requireActivity(), MySonglistDetailsActivity.class).putExtra("INTENT_KEY", 1).putExtra("INTENT_KEY2", ((FriendEntity) fragment.friendAdapter.getItem(i)).getCreate_data()));
				}
			}
		}
	}
	public FriendChildClickListener(final HomeYeFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Writes a fixed log line on every call, then starts the intent for a result from the
	 * fragment. A null intent is logged but not started.
	 */
	public static void safeStartActivityForResult(Fragment fragment, Intent intent, int requestCode) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
		if (intent == null) {
			return;
		}
		fragment.startActivityForResult(intent, requestCode);
	}

	/**
	 * Writes the same fixed log line on every call, then starts the intent from the fragment. A
	 * null intent returns without starting anything.
	 */
	public static void safeStartActivity(Fragment fragment, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		fragment.startActivity(intent);
	}
}
