/*
 * Receives the new name as a String after the base observer has handled it, then shows a localized
 * success title and passes the name to the view.
 */
package app.presenter;

import com.tw.mp3.bean.BaseObserver;

import app.base.mvp.BaseView;
import app.util2.StringUtils;
import tw.free.music.downloader.mp3.download.R;

public class NameEditObserver extends BaseObserver {
    public final PlaylistPresenter3 owner;

    public NameEditObserver(PlaylistPresenter3 owner, BaseView view, boolean showErrorView) {
        super(view, showErrorView);
        this.owner = owner;
    }

    @Override
    public void onNext(Object o) {
        String nameReturn = (String) o;
        super.onNext(nameReturn);
        // When the owner's view is null, neither the title nor the name update happens, though the
        // base observer has already processed the value.
        if (owner.view != null) {
            StringUtils.setTitleFromResource(owner.view, R.string.edit_success);
            owner.view.showNameChanged(nameReturn);
        }
    }
}
