/*
 * Turns a HistoryResponse's VideoItem entries into MusicEntity objects and shows them through the
 * YoutubeSearchPresenter's view as a LibraryView. On error it shows an empty list instead, so the
 * view receives a list on failure too.
 */
package app.presenter;

import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.ArrayList;
import java.util.List;

import app.base.mvp.BaseView;
import app.view.LibraryView;
import app.youtube.model.HistoryResponse;
import app.youtube.model.VideoItem;

public class SongConvertObserver extends BaseObserver {

    public final YoutubeSearchPresenter presenter;

    public SongConvertObserver(YoutubeSearchPresenter o, BaseView view, boolean active) {
        super(view, active);
        presenter = o;
    }

    @Override
    public void onError(Throwable e) {
        // After BaseObserver handles the error, showLocalMusics is still called, with a new empty
        // list.
        super.onError(e);
        ((LibraryView) presenter.view).showLocalMusics(new ArrayList<>());
    }

    @Override
    public void onNext(Object o) {
        final HistoryResponse relatedBundle = (HistoryResponse) o;
        super.onNext(relatedBundle);
        List<MusicEntity> data = new ArrayList<>();
        // One MusicEntity is made per VideoItem, in the same order. Only id, title, author, isMv,
        // time and pic are copied; other fields keep their defaults.
        for (VideoItem song : relatedBundle.getMusicEntityList()) {
            MusicEntity song2 = new MusicEntity();
            song2.setId(song.id);
            song2.setTitle(song.title);
            song2.setAuthor(song.author);
            song2.setIs_mv(song.isMv);
            song2.setTime(song.time);
            song2.setPic(song.pic);
            data.add(song2);
        }
       ((LibraryView) presenter.view).showLocalMusics(data);
    }
}
