/*
 * Acts as the callback that FriendChildClickListener installs on FriendModifyPopup for one row of
 * HomeYeFragment's friendAdapter. When onClick fires, it reads that row's FriendEntity id and
 * calls reportComplaint on the presenter model's api. The call gets the user id, the entity id,
 * and parameters built by the model's helper from those two ids. It then composes the result like
 * the other presenter calls and subscribes an AuthorSongsObserver.
 */
package app.ui.fragment.click;

import com.tw.mp3.activity.fragment.HomeYeFragment;
import com.tw.mp3.activity.popupdialog.FriendModifyPopup;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.FriendEntity;

import app.presenter.AuthorSongsObserver;
import app.presenter.AuthorSongsPresenter;
import app.util.ResponseTransformer;
import app.util.SchedulersTransformer;
import app.view.HomeView;
import io.reactivex.rxjava3.core.Observable;

public final class FriendDeleteListener implements FriendModifyPopup.ModifyActionListener {
	public final HomeYeFragment fragment;
	/**
	 * The adapter position is captured when the popup was shown and is read again only when the
	 * click happens.
	 */
	public final int position;

	@Override
	public final void onClick() {
		HomeYeFragment fragment = this.fragment;
		int position = this.position;
		AuthorSongsPresenter presenter = fragment.presenter;
		String id = ((FriendEntity) fragment.friendAdapter.getItem(position)).getId();
		// Without a loaded user, no request is made and the click has no effect.
		if (BaseApp.getInstance().user != null) {
			Observable request = presenter.model.api.reportComplaint(BaseApp.getInstance().user.getId(), id, presenter.model.helper.buildUserParams(BaseApp.getInstance().user.getId(), id));
			request.compose(SchedulersTransformer.INSTANCE).compose(ResponseTransformer.INSTANCE).compose(((HomeView) presenter.view).bindToLifecycle()).subscribe(new AuthorSongsObserver(presenter, presenter.view, false));
		}
	}

	public FriendDeleteListener(final HomeYeFragment fragment, final int i) {
		this.fragment = fragment;
		position = i;
	}
}
