/*
 * Observer for a home page result that passes the entity to the presenter's view after the base
 * class handles it.
 */
package app.presenter;

import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.HomePageEntity;

import app.base.mvp.BaseView;

public class HomePageObserver extends BaseObserver<HomePageEntity> {
    public final AuthorSongsPresenter presenter;

    public HomePageObserver(AuthorSongsPresenter presenter, BaseView view, boolean isBusiness) {
        super(view, isBusiness);
        this.presenter = presenter;
    }

    @Override
    public void onNext(HomePageEntity homePage) {
        super.onNext(homePage);
        // The entity reaches showHomePage unchanged, exactly as delivered.
        presenter.view.showHomePage(homePage);
    }
}
