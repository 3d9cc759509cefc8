package com.tw.mp3.base;

import android.content.Context;
import android.view.View;

import com.trello.rxlifecycle4.android.FragmentEvent;

import app.base.mvp.BaseView;
import app.base.mvp.Presenter;
import app.cache.util.AppUtils;
import app.inject.component.ShareComponent;
import app.inject.component.ShareComponentBase;
import app.rx.lifecycle.EventBoundObservable;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's popups. The constructor sets the content from getLayoutId, binds its views,
 * builds the presenter from the ShareComponent (initComponent), attaches it and runs initViews and
 * initData, so a subclass constructor finds its views already bound.
 */
public abstract class BasePopup<P extends Presenter> extends RxPopup implements BaseView {
    public Context context;
    /**
     * The popup's presenter, set by initComponent; null for popups without one.
     */
    public P basePresenter;
    /**
     * The ShareComponent initComponent builds the presenter from.
     */
    public ShareComponentBase component;
    public Unbinder unbinder;

    @SuppressWarnings("unchecked")
    public BasePopup(Context context) {
        super(context);
        this.context = context;
        // Setting the content leads to onViewCreated, which binds the views, so they are bound
        // before initComponent and initViews run.
        setContentView(getLayoutId());
        // Built before initComponent, which builds the presenter from it.
        component = new ShareComponent.Builder()
                .appComponent(BaseApp.getInstance().appComponent)
                .build();
        initComponent();
        if (basePresenter != null) {
            basePresenter.attachView(this);
        }
        // Handed the inflated layout that the views were bound from.
        initViews(getContentView());
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initComponent();

    public abstract void initViews(View view);

    public abstract void initData();

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        unbinder = ButterKnife.bind(this, contentView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached before the views are unbound, so it stops reaching the view
        // first.
        if (basePresenter != null) {
            basePresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            // Nulled so that a second onDestroy does not unbind again, which would throw.
            unbinder = null;
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showToast(String msg) {
        AppUtils.showToast(msg);
    }

    @Override
    public <T> EventBoundObservable<T> bindToLifecycle() {
        // Streams bound here end at DESTROY_VIEW.
        return AppUtils.bindUntilEvent(lifecycleSubject, FragmentEvent.DESTROY_VIEW);
    }
}
