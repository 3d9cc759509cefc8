/*
 * Drives a song list screen. Local database tasks set editability, remove a music, load a list's
 * musics or move musics between two lists. Remote calls fetch song pages, a user's sheet and
 * browse sections. Every result lands in a MusicEditView method. Calls through model.api or
 * fetchSongs also pass ResponseTransformer, while browseSection results and local tasks do not.
 * Most list loads show their result with selection off; loadSongs forwards its own flag, and
 * mergeSongs reloads through loadSongs after a true result.
 */
package app.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.jalretra.youtube.entity.YoutubeHeader;
import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.music.api.MusicRequests;
import app.util.ResponseTransformer;
import app.util.SchedulersTransformer;
import app.util.SharedPrefsUtils;
import app.util2.StringUtils;
import app.view.MusicEditView;
import app.youtube.model.BrowsePage;
import app.youtube.model.BrowseResponse3;
import app.youtube.model.VideoItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import io.reactivex.rxjava3.core.Observable;
import org.greenrobot.eventbus.EventBus;

/**
 * Presenter for viewing and editing one song list's musics. Local tasks and remote requests alike
 * pass SchedulersTransformer and bindUntilDestroyView before their observer.
 */
public class SongListPresenter extends BasePresenter<MusicEditView> {

    public SongListPresenter(MusicListRepository model, MusicRequests requests) {
        super(model, requests);
    }

    /**
     * Runs SongListCheckTask for songList and passes its Boolean result to setEditable.
     */
    public void checkSongList(SongListEntity songList) {
        Observable observable = Observable.create(new SongListCheckTask(this, songList));
        observable
                .compose(SchedulersTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver(view, false) {
                    @Override
                    public void onNext(Object oj) {
                        Boolean editable = (Boolean) oj;
                        super.onNext(editable);
                        SongListPresenter.this.view.setEditable(editable);
                    }
                });
    }

    /**
     * Runs SongListRemoveTrack for the music and list. The view's musics are cleared on any
     * Boolean result, true or false.
     */
    public void removeMusic(SongListEntity songList, MusicEntity entity) {
        Observable observable = Observable.create(new SongListRemoveTrack(this, songList, entity));
        observable
                .compose(SchedulersTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver(view) {
                    @Override
                    public void onNext(Object oj) {
                        super.onNext((Boolean) oj);
                        SongListPresenter.this.view.clearMusics();
                    }
                });
    }

    /**
     * Remote fetch by id and type through the model. The unwrapped list is shown with selection
     * off.
     */
    public void loadSongListMusic(String id, int type) {
        Observable observable = this.model.fetchSongs(id, type);
        observable
                .compose(SchedulersTransformer.INSTANCE)
                .compose(ResponseTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver(view, false) {
                    @Override
                    public void onNext(Object oj) {
                        List list = (List) oj;
                        super.onNext(list);
                        SongListPresenter.this.view.showMusicsWithSelection(list, false);
                    }
                });
    }

    public void loadYoutubeHeader() {
        BrowsePage browse = BaseApp.getInstance().browsePage;
        // When no browse page is loaded yet, a load is started and the view receives a null list,
        // not an empty one. The same fallback runs below when no header qualifies.
        if (null == browse) {
            BaseApp.getInstance().loadBrowsePage();
            view.showMusicsWithSelection(null, false);
            return;
        }
        Map groupedSongs = browse.groupedSongs;
        if (groupedSongs != null) {
            // Only the first header with a non-empty browseId, in keySet iteration order, is
            // requested. The return then skips the fallback.
            for (YoutubeHeader key : (Set<YoutubeHeader>) groupedSongs.keySet()) {
                if (!TextUtils.isEmpty(key.browseId)) {
                    // The locale argument joins the language and the upper-cased country, so
                    // language en with country us gives en-US. The next argument passes the
                    // country unchanged. Client version and key are read from shared preferences,
                    // with stored defaults.
                    Observable observable = this.repository.browseSection(
                            key.browseId,
                            null,
                            key.params,
                            BaseApp.getInstance().language + "-" + BaseApp.getInstance().getCountry().toUpperCase(),
                            BaseApp.getInstance().getCountry(),
                            SharedPrefsUtils.getString(BaseApp.getInstance(), "YOUTUBE_MUSIC_VERSION", "1.20220309.01.00"),
                            SharedPrefsUtils.getString(BaseApp.getInstance(), "YOUTUBE_MUSIC_KEY", "YOUR_YOUTUBE_MUSIC_API_KEY"));
                    observable
                            .compose(SchedulersTransformer.INSTANCE)
                            .compose(view.bindToLifecycle())
                            .subscribe(new SearchResultObserver(this, view, true));
                    return;
                }
            }
        }
        BaseApp.getInstance().loadBrowsePage();
        view.showMusicsWithSelection(null, false);
    }

    /**
     * Same wiring as checkSongList, but the Boolean comes from SongListSaveLoader.
     */
    public void checkFavorite(SongListEntity songList) {
        Observable observable = Observable.create(new SongListSaveLoader(this, songList));
        observable
                .compose(SchedulersTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver(view, false) {
                    @Override
                    public void onNext(Object oj) {
                        Boolean editable = (Boolean) oj;
                        super.onNext(editable);
                        SongListPresenter.this.view.setEditable(editable);
                    }
                });
    }

    public void loadMusicPage(String pageId, int type, int action) {
        ResponseTransformer responseTransformer = ResponseTransformer.INSTANCE;
        SchedulersTransformer schedulersTransformer = SchedulersTransformer.INSTANCE;
        // Only action 1 uses the collection endpoint. Any other action value, including 0 or a
        // negative, falls back to fetchSongs.
        if (action == 1) {
            MusicListRepository model = this.model;
            // Collection request for pageId and type with 30 items, the current media type and
            // page 1. The same values are repeated in buildSongListParams.
            Observable observable = model.api.getSongCollection(pageId, type, 30, StringUtils.getMediaType(), 1,
                    model.helper.buildSongListParams(type, 30, pageId, 1));
            observable
                    .compose(schedulersTransformer)
                    .compose(responseTransformer)
                    .compose(view.bindToLifecycle())
                    .subscribe(new BaseObserver(view, false) {
                        @Override
                        public void onNext(Object oj) {
                            List list = (List) oj;
                            super.onNext(list);
                            SongListPresenter.this.view.showMusicsWithSelection(list, false);
                        }
                    });
        } else {
            // Here the action value plays no further part; fetchSongs receives only pageId and
            // type.
            Observable observable = this.model.fetchSongs(pageId, type);
            observable
                    .compose(schedulersTransformer)
                    .compose(responseTransformer)
                    .compose(view.bindToLifecycle())
                    .subscribe(new BaseObserver(view, false) {
                        @Override
                        public void onNext(Object oj) {
                            List list = (List) oj;
                            super.onNext(list);
                            SongListPresenter.this.view.showMusicsWithSelection(list, false);
                        }
                    });
        }
    }

    /**
     * Local load through SongListTracksLoader. Unlike the other loads, it builds BaseObserver with
     * true.
     */
    public void loadSongs(SongListEntity song, boolean withSelection) {
        Observable observable = Observable.create(new SongListTracksLoader(this, song));
        observable
                .compose(SchedulersTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver(view, true) {
                    @Override
                    public void onNext(Object oj) {
                        List list = (List) oj;
                        super.onNext(list);
                        // withSelection is the captured parameter; the other list loads always
                        // pass false.
                        SongListPresenter.this.view.showMusicsWithSelection(list, withSelection);
                    }
                });
    }

    @SuppressLint("WrongConstant")
    public void loadSongsFromRemote(SongListEntity songList) {
        // Returns silently without a signed-in user.
        if (BaseApp.getInstance().user == null) return;
        MusicListRepository model = this.model;
        String id = BaseApp.getInstance().user.getId();
        String sheetId = songList.getId();
        int type = songList.getResType();
        // Asks for page 1 with a size of 10000, so a sheet of up to 10000 songs comes back in one
        // page. User, sheet, page, size and type are passed both directly and through
        // buildSheetParams. The result goes to showSearchResult, not to the musics list.
        Observable observable = model.api.getSheetSongs(id, sheetId, 1, 10000, type, model.helper.buildSheetParams(id, sheetId, 1, 10000, type));
        observable
                .compose(SchedulersTransformer.INSTANCE)
                .compose(ResponseTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver(view, false) {
                    @Override
                    public void onNext(Object oj) {
                        List list = (List) oj;
                        super.onNext(list);
                        SongListPresenter.this.view.showSearchResult(list);
                    }
                });
    }

    /**
     * Pages of new songs, 30 per page, with the media type from StringUtils. The page number is
     * passed unchecked to the API and to its params.
     */
    public void loadPage(int page) {
        MusicListRepository model = this.model;
        Observable observable = model.api.getNewSongs(page, 30, StringUtils.getMediaType(), model.helper.buildLangPageParams(page, 30));
        observable
                .compose(SchedulersTransformer.INSTANCE)
                .compose(ResponseTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver(view, false) {
                    @Override
                    public void onNext(Object oj) {
                        List list = (List) oj;
                        super.onNext(list);
                        SongListPresenter.this.view.showMusicsWithSelection(list, false);
                    }
                });
    }

    /**
     * Paged version of loadSongsFromRemote with 30 items per page, shown through
     * showMusicsWithSelection. It also returns silently without a user.
     */
    @SuppressLint("WrongConstant")
    public void loadSongListPage(SongListEntity songList, int page) {
        if (BaseApp.getInstance().user == null) return;
        MusicListRepository model = this.model;
        String id = BaseApp.getInstance().user.getId();
        String sheetId = songList.getId();
        int type = songList.getResType();
        Observable observable = model.api.getSheetSongs(id, sheetId, page, 30, type, model.helper.buildSheetParams(id, sheetId, page, 30, type));
        observable
                .compose(SchedulersTransformer.INSTANCE)
                .compose(ResponseTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver(view, false) {
                    @Override
                    public void onNext(Object oj) {
                        List list = (List) oj;
                        super.onNext(list);
                        SongListPresenter.this.view.showMusicsWithSelection(list, false);
                    }
                });
    }

    /**
     * Browses one section by key, with the title and no params. Each VideoItem becomes a
     * MusicEntity carrying id, title, author, authorId, authorType, the is_mv flag, time and pic.
     */
    public void searchYoutube(String key, String title) {
        Observable observable = this.repository.browseSection(key, title,
                null,
                BaseApp.getInstance().language + "-" + BaseApp.getInstance().getCountry().toUpperCase(), BaseApp.getInstance().getCountry(),
                SharedPrefsUtils.getString(BaseApp.getInstance(), "YOUTUBE_MUSIC_VERSION", "1.20220309.01.00"),
                SharedPrefsUtils.getString(BaseApp.getInstance(), "YOUTUBE_MUSIC_KEY", "YOUR_YOUTUBE_MUSIC_API_KEY"));
        observable
                .compose(SchedulersTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver(view) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // After the base error handling, the view still gets an empty list
                        // labelled with the requested title.
                        SongListPresenter.this.view.showMusicsByKeyword(new ArrayList<>(), title);
                    }

                    @Override
                    public void onNext(Object oj) {
                        BrowseResponse3 response = (BrowseResponse3) oj;
                        super.onNext(response);
                        ArrayList<MusicEntity> objects = new ArrayList<>();
                        for (VideoItem item : response.songs) {
                            MusicEntity musicEntity = new MusicEntity();
                            musicEntity.setId(item.id);
                            musicEntity.setTitle(item.title);
                            musicEntity.setAuthor(item.author);
                            musicEntity.setAuthorId(item.authorId);
                            musicEntity.setAuthorType(item.authorType);
                            musicEntity.setIs_mv(item.isMv);
                            musicEntity.setTime(item.time);
                            musicEntity.setPic(item.pic);
                            objects.add(musicEntity);
                        }

                        // Shown under response.title, not under the title argument used on error.
                        SongListPresenter.this.view.showMusicsByKeyword(objects, response.title);
                    }
                });
    }

    public void mergeSongs(SongListEntity songList, List<MusicEntity> first, List<MusicEntity> second) {
        // A null list ends the call before any task starts. Empty lists still run MoveSongsTask.
        if (first == null || second == null) return;
        // MoveSongsTask receives first, then second, along with songList.
        Observable observable = Observable.create(new MoveSongsTask(this, first, second, songList));
        observable
                .compose(SchedulersTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver(view) {
                    @Override
                    public void onNext(Object oj) {
                        Boolean done = (Boolean) oj;
                        super.onNext(done);
                        // A false result does nothing more. True posts the flag message with true
                        // and reloads songList through loadSongs with selection off.
                        if (done) {
                            StringUtils.sendFlagMessage(true, EventBus.getDefault());
                            SongListPresenter.this.loadSongs(songList, false);
                        }
                    }
                });
    }
}
