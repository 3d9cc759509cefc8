package app.presenter;

import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.List;

import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.music.api.MusicRequests;
import app.util.NetworkCheckTransformer;
import app.view.PlaylistView;

public class SongListPresenter3 extends BasePresenter<PlaylistView> {
    public SongListPresenter3(MusicListRepository model, MusicRequests api) {
        super(model, api);
    }

    public void saveSongLists(List<SongListEntity> lists) {
        DeleteSongListsEmitter emitter = new DeleteSongListsEmitter(this, lists);
        h.a.a.b.g_2 observable = new h.a.a.f.d.c.d_2<>(emitter);
        h.a.a.a.a.b.a();
        observable.b(NetworkCheckTransformer.INSTANCE)
                .b(view.bindUntilDestroyView())
                .a(new BaseObserver<Boolean>(view, true) {
                    @Override
                    public void onNext(Boolean result) {
                        super.onNext(result);
                        SongListPresenter3.this.view.showNoPlaylists();
                    }
                });
    }

    public void removeSongLists(List<SongListEntity> songLists) {
        DeleteSongListsTask task = new DeleteSongListsTask(this, songLists);
        h.a.a.b.g_2 observable = new h.a.a.f.d.c.d_2<>(task);
        h.a.a.a.a.b.a();
        observable.b(NetworkCheckTransformer.INSTANCE)
                .b(view.bindUntilDestroyView())
                .a(new BaseObserver<Boolean>(view, true) {
                    @Override
                    public void onNext(Boolean result) {
                        super.onNext(result);
                        SongListPresenter3.this.view.showNoPlaylists();
                    }
                });
    }

    public void loadSongLists() {
        ShowResultCallback callback = new ShowResultCallback(this);
        h.a.a.b.g_2 observable = new h.a.a.f.d.c.d_2<>(callback);
        h.a.a.a.a.b.a();
        observable.b(NetworkCheckTransformer.INSTANCE)
                .b(view.bindUntilDestroyView())
                .a(new SongListLoadObserver2(this, view));
    }

    public void loadSongsByType(int type) {
        LoadLocalSongListTask task = new LoadLocalSongListTask(this, type);
        h.a.a.b.g_2 observable = new h.a.a.f.d.c.d_2<>(task);
        h.a.a.a.a.b.a();
        observable.b(NetworkCheckTransformer.INSTANCE)
                .b(view.bindUntilDestroyView())
                .a(new BaseObserver<List<SongListEntity>>(view) {
                    @Override
                    public void onNext(List<SongListEntity> playlists) {
                        super.onNext(playlists);
                        SongListPresenter3.this.view.showPlaylists(playlists);
                    }
                });
    }

    public void addTracksToLists(List<SongListEntity> lists, int id) {
        SortSongListTask task = new SortSongListTask(this, lists, id);
        h.a.a.b.g_2 observable = new h.a.a.f.d.c.d_2<>(task);
        h.a.a.a.a.b.a();
        observable.b(NetworkCheckTransformer.INSTANCE)
                .b(view.bindUntilDestroyView())
                .a(new BaseObserver<Boolean>(view, true) {
                    @Override
                    public void onNext(Boolean result) {
                        super.onNext(result);
                        SongListPresenter3.this.view.onLoadComplete();
                    }
                });
    }
}
