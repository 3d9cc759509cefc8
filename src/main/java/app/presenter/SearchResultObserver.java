/*
 * Observes a BrowseResponse3 for the song list presenter, turns each VideoItem in its songs into a
 * new MusicEntity and shows the result through the view's showMusicsWithSelection.
 */
package app.presenter;

import app.base.mvp.BaseView;
import app.youtube.model.BrowseResponse3;
import app.youtube.model.VideoItem;
import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.ArrayList;
import java.util.List;

public class SearchResultObserver extends BaseObserver {
    public final SongListPresenter presenter;

    public SearchResultObserver(SongListPresenter presenter, BaseView view, boolean cancelable) {
        super(view, cancelable);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object t) {
        final BrowseResponse3 response = (BrowseResponse3) t;
        super.onNext(response);
        final List<VideoItem> songs = response.songs;
        if (songs != null) {
            ArrayList<MusicEntity> tempSongs = new ArrayList<>();
            for (VideoItem song : songs) {
                // Only the fields set below are copied, and every other MusicEntity field keeps
                // its default value.
                MusicEntity tempSong = new MusicEntity();
                tempSong.setId(song.id);
                tempSong.setTitle(song.title);
                tempSong.setAuthor(song.author);
                tempSong.setAuthorId(song.authorId);
                tempSong.setAuthorType(song.authorType);
                tempSong.setIs_mv(song.isMv);
                tempSong.setTime(song.time);
                tempSong.setPic(song.pic);
                tempSongs.add(tempSong);
            }
            presenter.view.showMusicsWithSelection(tempSongs, false);
        } else {
            // With no songs the view receives null rather than an empty list, so it has to handle
            // a null list; the same false flag is passed in both branches.
            presenter.view.showMusicsWithSelection(null, false);
        }
    }
}
