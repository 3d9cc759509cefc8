package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle4.android.FragmentEvent;
import com.tw.mp3.activity.popupdialog.LoadPopup;
import com.tw.mp3.base.BaseApp;

import app.base.mvp.BaseView;
import app.base.mvp.Presenter;
import app.cache.util.AppUtils;
import app.inject.component.ShareComponent;
import app.inject.component.ShareComponentBase;
import app.rx.lifecycle.EventBoundObservable;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Base of the app's fragments. The view is inflated from getLayoutId and bound; then the presenter
 * is built from the ShareComponent (initInjector), attached, and initView and initData run.
 * Streams bound with bindToLifecycle end when the view is destroyed.
 */
public abstract class BaseMvpFragment<P extends Presenter> extends Fragment implements BaseView {

    /**
     * BehaviorSubject replays the latest event, so a stream bound late still sees the current
     * state.
     */
    public final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * The fragment's presenter, set by initInjector.
     */
    public P presenter;
    /**
     * The ShareComponent initInjector builds the presenter from.
     */
    public ShareComponentBase component;
    public Unbinder unbinder;
    public LoadPopup loadPopup;

    public abstract int getLayoutId();

    public abstract void initInjector();

    public abstract void initView(View view);

    public abstract void initData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // unbinder is released and cleared in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // A new component is built for each created view. It comes before initInjector, which
        // needs it.
        component = new ShareComponent.Builder()
                .appComponent(BaseApp.getInstance().appComponent)
                .build();
        initInjector();
        // initInjector may leave presenter null; the fragment then runs without one.
        if (presenter != null) {
            presenter.attachView(this);
        }
        // These run after attachView, so they can already call the presenter.
        initView(view);
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        // Pause, stop and destroy events are sent before super; create, start and resume events
        // are sent after it.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // DESTROY_VIEW goes out first, so bound streams end before the presenter detaches and the
        // views are unbound.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        if (loadPopup != null) {
            loadPopup.dismiss();
        }
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so that a second unbind cannot happen.
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        if (loadPopup == null) {
            // Created on first use and reused afterwards.
            loadPopup = new LoadPopup(requireActivity());
        }
        loadPopup.showPopupWindow();
    }

    @Override
    public void hideLoading() {
        if (loadPopup != null) {
            loadPopup.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        AppUtils.showToast(msg);
    }

    @Override
    public <T> EventBoundObservable<T> bindToLifecycle() {
        // Streams end at DESTROY_VIEW, before the ButterKnife views are unbound, not at DESTROY.
        return AppUtils.bindUntilEvent(lifecycleSubject, FragmentEvent.DESTROY_VIEW);
    }
}
