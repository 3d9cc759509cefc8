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
import app.presenter.FeedbackPresenter;
import app.presenter.ThanksObserver;
import app.util.BackpressureTransformer;
import app.util.NetworkCheckTransformer;
import app.util.NetworkUtils;
import app.util2.StringUtils;
import app.view.ActionView;
import tw.free.music.downloader.mp3.download.R;

/**
 * Right top-bar button submits feedback.
 */
public final class FeedbackSubmitListener implements BaseTopBar.BackListener
{
    public final FeedbackActivity activity;

    public FeedbackSubmitListener(FeedbackActivity activity) {this.activity = activity;}

    @Override
    public final void onRightClick()
    {
        FeedbackPresenter presenter = activity.typedPresenter;
        String content = activity.mEtContent.getText().toString();
        String email = activity.mEtEmail.getText().toString();
        // Content is checked before email, so with both empty only the content toast shows.
        // isEmpty treats null and "" alike; whitespace-only text passes.
        if (TextUtils.isEmpty(content))
        {
            BaseView view = (ActionView) presenter.view;
            view.showToast(view.getViewContext().getString(R.string.feedback_text_hint));
        }
        else if (TextUtils.isEmpty(email))
        {
            BaseView view = (ActionView) presenter.view;
            view.showToast(view.getViewContext().getString(R.string.email_empty));
        }
        else
        {
            // The event is logged before the request is sent, so it counts attempts, not
            // successful submissions.
            AdManager.logEvent("feedback", email);
            MusicListRepository repository = presenter.repository;
            ApiService apiService = repository.apiService;
            // Starts from a copy built from commonParams, then adds the fields below.
            JsonObject object = StringUtils.newJsonObject(repository.commonParams);
            object.addProperty("version", Integer.valueOf(NetworkUtils.getVersionCode(BaseApp.getInstance())));
            // Gson stores a null string as an explicit JSON null, so userid is sent as null rather
            // than left out.
            object.addProperty("userid", (String) null);
            object.addProperty("content", content);
            h.a.a.b.g_2 observable = apiService.sendFeedback(null, content, email, StringUtils.buildJsonBody(object, "email", email, 18, "appid"));
            h.a.a.a.a.b.a();
            // The transformers apply in this order. The result goes to ThanksObserver with the
            // presenter's view.
            observable.b(BackpressureTransformer.INSTANCE).b(NetworkCheckTransformer.INSTANCE).b(((ActionView) presenter.view).bindToLifecycle())
                    .a(new ThanksObserver(presenter, presenter.view, true));
        }
    }
}
