/*
 * Binds the comment EditText and puts a debounced click listener on the send view nx. On a click,
 * a set listener is treated as the comment activity's callback. From that activity the code gets
 * the CommentPresenter, the source type and the target id. For a logged-in user with non-empty
 * text, it posts the comment through ApiService.postComment, and the result goes to a
 * CommentObserver. The soft keyboard is hidden on every send click.
 */
package com.tw.mp3.activity.popupdialog;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.gson.JsonObject;
import com.tw.mp3.activity.activity.MCommentActivity;
import com.tw.mp3.activity.activity.MCommentActivity.CommentCallback;
import com.tw.mp3.base.BaseApp;

import app.base.mvp.BaseView;
import app.database.MusicListRepository;
import app.database.api.ApiService;
import app.presenter.CommentObserver;
import app.presenter.CommentPresenter;
import app.util.ResponseTransformer;
import app.util.SchedulersTransformer;
import app.cache.util.AppUtils;
import app.util2.StringUtils;


import tw.free.music.downloader.mp3.download.R;
import io.reactivex.rxjava3.core.Observable;

public class SendCommentPopup_ViewBinding implements Unbinder {
  public SendCommentPopup target;

  public View sendView;

  public SendCommentPopup_ViewBinding(SendCommentPopup target, View source) {
    this.target = target;

    target.mEtName = Utils.castView(Utils.findRequiredView(source, R.id.ht, "field 'mEtName'"), R.id.ht, "field 'mEtName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.nx, "method 'clickView'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        SendCommentPopup popup = target;
        if (p0.getId() == R.id.nx) {
          SendCommentPopup.CommentListener listener = popup.listener;
          if (listener != null) {
            String content = popup.mEtName.getText().toString();
            // The listener must be a MCommentActivity.CommentCallback; any other implementation
            // makes this cast throw ClassCastException.
            CommentCallback callback = (CommentCallback) listener;
            // Focus is cleared through the activity's own popup field, not through the popup that
            // was clicked.
            callback.activity.sendCommentPopup.mEtName.clearFocus();
            MCommentActivity activity = callback.activity;
            CommentPresenter presenter = activity.typedPresenter;
            int type = activity.sourceType;
            String mediaId = activity.targetId;
            // Comments are only sent for a logged-in user
            if (BaseApp.getInstance().user != null) {
              // Empty text shows a toast through the presenter's view and sends no request.
              if (TextUtils.isEmpty(content)) {
                BaseView commentView = presenter.view;
                commentView.showToast(commentView.getContext().getString(R.string.send_comment_toast));
              } else {
                MusicListRepository repository = presenter.model;
                String id = BaseApp.getInstance().user.getId();
                ApiService apiService = repository.api;
                // The JSON built from the repository helper gets the version code, user id, type
                // and media id. hashedJson then receives it together with the content, and its
                // result is passed as the last argument of postComment.
                JsonObject object = StringUtils.emptyJsonFor(repository.helper);
                object.addProperty("version", AppUtils.getVersionCode(BaseApp.getInstance()));
                object.addProperty("userid", id);
                object.addProperty("type", type);
                object.addProperty("mediaid", mediaId);
                Observable observable = apiService.postComment(id, type, mediaId, content, StringUtils.hashedJson(object, "content", content, 18, "appid"));
                // Transformers are applied in order: schedulers, response, then lifecycle
                // binding. The request therefore ends with the comment view.
                observable.compose(SchedulersTransformer.INSTANCE).compose(ResponseTransformer.INSTANCE).compose(presenter.view.bindToLifecycle())
                    .subscribe(new CommentObserver(presenter, presenter.view, true));
              }
            }
          }
          ((InputMethodManager) popup.getContext().getSystemService("input_method"))
              .hideSoftInputFromWindow(popup.mEtName.getWindowToken(), 0);
        }
      }
    });
  }

  @Override
  public void unbind() {
    SendCommentPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;

    // The listener captures the popup, so it is removed before the view reference is dropped.
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
