package app.ui.fragment.click;

import com.tw.mp3.activity.fragment.HomeYeFragment;
import com.tw.mp3.activity.popupdialog.FriendModifyPopup;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.FriendEntity;

import app.presenter.AuthorSongsObserver;
import app.presenter.AuthorSongsPresenter;
import app.util.BackpressureTransformer;
import app.util.NetworkCheckTransformer;
import app.view.HomeView;

/**
 * Popup callback tied to one list position fixed at construction. It sends modifyFriend for the id
 * of that row.
 */
public final class FriendDeleteListener implements FriendModifyPopup.ModifyActionListener {
	public final HomeYeFragment fragment;
	public final int position;

	@Override
	public final void onClick() {
		HomeYeFragment fragment = this.fragment;
		int position = this.position;
		AuthorSongsPresenter presenter = fragment.presenter;
		// The row is read when the action fires, so position must still point at the same item by
		// then.
		String id = ((FriendEntity) fragment.friendAdapter.getItem(position)).getId();
		// Nothing is sent when no user object is held.
		if (BaseApp.getInstance().user != null) {
			h.a.a.b.g_2 request = presenter.model.modifyFriend(BaseApp.getInstance().user.getId(), id);
			h.a.a.a.a.b.a();
			request.b(NetworkCheckTransformer.INSTANCE).b(BackpressureTransformer.INSTANCE).b(((HomeView) presenter.view).bindUntilDestroyView()).a(new AuthorSongsObserver(presenter, presenter.view, false));
		}
	}

	public FriendDeleteListener(final HomeYeFragment fragment, final int i) {
		this.fragment = fragment;
		position = i;
	}
}
