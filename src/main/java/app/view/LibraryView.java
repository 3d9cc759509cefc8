package app.view;

import app.youtube.model.AccountResponse;
import app.youtube.model.ArtistSearchResponse;
import app.youtube.model.HistoryResponse;
import app.youtube.model.MusicPageInfo;
import com.tw.mp3.bean.greendao.HistoryEntity;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.SongListEntity;

import app.base.mvp.BaseView;

import java.util.List;

/**
 * The catalog library and search page.
 */
public interface LibraryView extends BaseView {
    void showHistory(List<HistoryEntity> history);

    /**
     * Folder contents come as a MusicPageInfo, while showFolders takes only names.
     */
    void showLocalFolder(MusicPageInfo page);

    void showLocalMusics(List<MusicEntity> musics);

    void showCreatedLists(List<SongListEntity> lists);

    void showSearchHistory(List<String> history);

    void showTracks(HistoryResponse tracks);

    void showArtists(ArtistSearchResponse artists);

    void showFolders(List<String> folders);

    /**
     * Receives the raw account response, not a parsed state.
     */
    void showLoadState(AccountResponse response);
}
