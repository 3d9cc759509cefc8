/*
 * Turns a BrowseResponse into SongListEntity objects, copying id, title, subtitle, artist id,
 * artist page type and picture from each AlbumItem and tagging every entity with a fixed source
 * marker. It then hands the list to the owning presenter's view.
 */
package app.presenter;

import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.ArrayList;

import app.base.mvp.BaseView;
import app.youtube.model.AlbumItem;
import app.youtube.model.BrowseResponse;

public class YoutubeSongObserver extends BaseObserver {
    public final YoutubeMusicPresenter owner;

    public YoutubeSongObserver(YoutubeMusicPresenter owner, BaseView view) {
        super(view);
        this.owner = owner;
    }

    @Override
    public void onNext(Object o) {
        BrowseResponse browseResponse = (BrowseResponse) o;
        super.onNext(browseResponse);
        ArrayList<SongListEntity> songlists = new ArrayList<>();
        // An empty songLists still delivers an empty list to the view.
        for (AlbumItem item : browseResponse.songLists) {
            SongListEntity entity = new SongListEntity();
            entity.setId(item.id);
            entity.setName(item.title);
            entity.setArtist(item.subtitle);
            entity.setArtistid(item.artistId);
            entity.setArtistType(item.artistPageType);
            entity.setResFrom("FROM_YOUTUBE");
            entity.setPic(item.pic);
            songlists.add(entity);
        }
        // No keyword accompanies browse results, so null is always passed as the second argument.
        owner.view.showSongListsByKeyword(songlists, null);
    }
}
