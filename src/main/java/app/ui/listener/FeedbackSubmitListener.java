/*
 * Validates and submits the feedback form when the top bar's right action is clicked. The content
 * field is checked before the email field, and the first empty one produces a toast through the
 * presenter's view. Only when both hold text is an analytics event logged and a request sent
 * through the presenter's repository API. The response passes through the response and scheduler
 * transformers and is bound to the view's lifecycle before ThanksObserver receives it.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.tw.mp3.activity.activity.FeedbackActivity;
import com.tw.mp3.activity.customView.BaseTopBar;
import com.tw.mp3.base.BaseApp;

import analytics.AdManager;
import app.base.mvp.BaseView;
import app.database.MusicListRepository;
import app.database.api.ApiService;
import app.presenter.ArtistPresenter;
import app.presenter.ThanksObserver;
import app.util.ResponseTransformer;
import app.util.SchedulersTransformer;
import app.cache.util.AppUtils;
import app.util2.StringUtils;
import app.view.ActionView;
import tw.free.music.downloader.mp3.download.R;
import io.reactivex.rxjava3.core.Observable;

public final class FeedbackSubmitListener implements BaseTopBar.BackListener
{
    public final FeedbackActivity activity;

    public FeedbackSubmitListener(FeedbackActivity activity) {this.activity = activity;}

    @Override
    public final void onRightClick()
    {
        ArtistPresenter presenter = activity.typedPresenter;
        String content = activity.mEtContent.getText().toString();
        String email = activity.mEtEmail.getText().toString();
        // TextUtils.isEmpty tests only for null or zero length, so whitespace-only text passes.
        // When both fields are empty, only the content hint is shown.
        if (TextUtils.isEmpty(content))
        {
            BaseView view = (ActionView) presenter.view;
            view.showToast(view.getContext().getString(R.string.feedback_text_hint));
        }
        else if (TextUtils.isEmpty(email))
        {
            BaseView view = (ActionView) presenter.view;
            view.showToast(view.getContext().getString(R.string.email_empty));
        }
        else
        {
            AdManager.logFirebaseEvent("feedback", email);
            MusicListRepository repository = presenter.model;
            ApiService apiService = repository.api;
            // The body starts from emptyJsonFor(repository.helper) and then gets the app's version
            // code, the content, and a userid that Gson stores as JSON null. The email reaches
            // this object only through the hashedJson call below.
            JsonObject object = StringUtils.emptyJsonFor(repository.helper);
            object.addProperty("version", Integer.valueOf(AppUtils.getVersionCode(BaseApp.getInstance())));
            object.addProperty("userid", (String) null);
            object.addProperty("content", content);
            Observable observable = apiService.sendFeedback(null, content, email, StringUtils.hashedJson(object, "email", email, 18, "appid"));
            observable.compose(ResponseTransformer.INSTANCE).compose(SchedulersTransformer.INSTANCE).compose(((ActionView) presenter.view).bindToLifecycle())
                    .subscribe(new ThanksObserver(presenter, presenter.view, true));
        }
    }
}
