/*
 * Handles the top bar's action in MusicGuanliActivity: if the song order changed in mode 0 or 8,
 * it saves the reordered list in the background; otherwise it goes back.
 */
package app.ui.listener;

import com.tw.mp3.activity.activity.MusicGuanliActivity;
import com.tw.mp3.activity.customView.BaseTopBar;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.SongListEntity;

import app.presenter.BooleanObserver;
import app.presenter.LocalMusicPresenter;
import app.presenter.SaveSongListTask;
import app.util.SchedulersTransformer;
import app.view.RetryView;

import java.util.List;
import io.reactivex.rxjava3.core.Observable;

public final class TopBarBackListener implements BaseTopBar.BackListener {
    public final MusicGuanliActivity activity;

    public TopBarBackListener(MusicGuanliActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRightClick() {
        MusicGuanliActivity a = activity;
        // Both conditions are needed: in any other mode, or when the order is unchanged, no save
        // task is made and onBackPressed runs.
        if ((a.mode == 0 || a.mode == 8) && a.orderChanged) {
            LocalMusicPresenter songlistPresenter = a.typedPresenter;
            SongListEntity songList = a.songList;
            List<MusicEntity> data = a.adapter.getData();
            // The task receives the adapter's current data, so the order saved is the one on
            // screen.
            SaveSongListTask task = new SaveSongListTask(songlistPresenter, songList, data);
            Observable observable = Observable.create(task);
            // The save runs through the schedulers transformer and ends when the view's lifecycle does.
            // BooleanObserver receives the result.
            observable.compose(SchedulersTransformer.INSTANCE)
                    .compose(((RetryView) songlistPresenter.view).bindToLifecycle())
                    .subscribe(new BooleanObserver(songlistPresenter, songlistPresenter.view, true));
            // Returning here means onBackPressed is not called on the save path.
            return;
        }

        a.onBackPressed();
    }
}
