/*
 * Handles an emitted String by passing it to the base observer, then shows the localized thanks
 * toast on the owner's view and calls its onSuccess.
 */
package app.presenter;

import com.tw.mp3.bean.BaseObserver;

import app.base.mvp.BaseView;
import tw.free.music.downloader.mp3.download.R;

public class ThanksObserver extends BaseObserver {
    public final ArtistPresenter owner;

    public ThanksObserver(ArtistPresenter owner, BaseView view, boolean showErrorView) {
        super(view, showErrorView);
        this.owner = owner;
    }

    @Override
    public void onNext(Object o) {
        String s = (String) o;
        super.onNext(s);
        BaseView view = owner.view;
        // The toast text comes from resources; the emitted string itself is not displayed.
        view.showToast(view.getContext().getString(R.string.thanks));
        owner.view.onSuccess();
    }
}
