package app.presenter;

import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.List;

import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.music.api.MusicRequests;
import app.util.ResponseTransformer;
import app.util.SchedulersTransformer;
import app.util2.StringUtils;
import app.view.SongListsView;

/**
 * Presenter of a category's song lists (ListCategoryActivity), 30 per page.
 */
public class RecommendSongPresenter extends BasePresenter<SongListsView> {
    public static final int PAGE_SIZE = 30;

    public RecommendSongPresenter(MusicListRepository model, MusicRequests repository) {
        super(model, repository);
    }

    /**
     * Loads page (from 1) of the song lists of the category with this id.
     */
    public void getCategoryList(String categoryId, int page) {
        model.api.getSheetList(StringUtils.getMediaType(), page, PAGE_SIZE,
                        model.helper.buildSongListParams(page, PAGE_SIZE, categoryId, 0))
                .compose(SchedulersTransformer.INSTANCE)
                .compose(ResponseTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<List<SongListEntity>>(view, false) {
                    @Override
                    public void onNext(List<SongListEntity> lists) {
                        super.onNext(lists);
                        RecommendSongPresenter.this.view.showSongLists(lists);
                    }
                });
    }
}
