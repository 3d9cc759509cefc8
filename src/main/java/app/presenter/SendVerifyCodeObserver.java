/*
 * Observer for a send verification code request that logs an analytics event named send_verifi as
 * error or success. On success it also sets a success title on the LoginView and passes the
 * returned token to it.
 */
package app.presenter;

import com.tw.mp3.bean.BaseObserver;

import tw.free.music.downloader.mp3.download.R;

import analytics.AdManager;
import app.base.mvp.BaseView;
import app.util2.StringUtils;
import app.view.LoginView;

public class SendVerifyCodeObserver extends BaseObserver<String> {
    public final PlaylistPresenter3 presenter;

    public SendVerifyCodeObserver(PlaylistPresenter3 presenter, BaseView view, boolean isBusiness) {
        super(view, isBusiness);
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        // Base error handling runs before the failure event is logged.
        super.onError(e);
        AdManager.logFirebaseEvent("send_verifi", "error");
    }

    @Override
    public void onNext(String s) {
        super.onNext(s);
        AdManager.logFirebaseEvent("send_verifi", "success");
        BaseView view = presenter.view;
        // When the presenter has no view, only the analytics event is recorded.
        if (view != null) {
            StringUtils.setTitleFromResource((LoginView) view, R.string.send_success);
            // The string delivered by the request is the token passed to the view.
            presenter.view.showToken(s);
        }
    }
}
