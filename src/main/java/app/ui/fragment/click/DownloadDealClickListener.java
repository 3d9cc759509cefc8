/*
 * Handles the confirm action of the music-options popup for a download-list row in local mode. It
 * asks the activity's music service to remove the track, then runs a MusicStateCheck through the
 * song-list presenter with the shared scheduler transformer and the view's lifecycle binding, and
 * finally drops the row from the adapter.
 */
package app.ui.fragment.click;

import android.os.RemoteException;

import com.tw.mp3.activity.fragment.DownloadFragment;
import com.tw.mp3.activity.popupdialog.MusicDealPopup;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.bean.greendao.MusicEntity;

import app.presenter.FavoriteListObserver;
import app.presenter.MusicStateCheck;
import app.presenter.SongListLoaderPresenter;
import app.util.SchedulersTransformer;
import app.view.MusicPageView;

import java.util.Objects;
import io.reactivex.rxjava3.core.Observable;

public final class DownloadDealClickListener implements MusicDealPopup.ActionListener {
    public final DownloadFragment fragment;
    public final int position;

    @Override
    public final void onClick() {
        DownloadFragment fragment = this.fragment;
        int position = this.position;
        Objects.requireNonNull(fragment);
        try {
            ((BaseActivity) fragment.requireActivity()).musicService.removeMusic((MusicEntity) fragment.adapter.getItem(position));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // A RemoteException from removeMusic is only printed, so the check and the row removal
        // still run after a failed service call.
        SongListLoaderPresenter presenter = fragment.presenter;
        // The item is read again here, before removeAt on the last line; reading it afterwards
        // would give the check whatever row had moved into this position.
        MusicEntity item = (MusicEntity) fragment.adapter.getItem(position);
        Objects.requireNonNull(presenter);
        MusicStateCheck check = new MusicStateCheck(presenter, item);
        Observable observable = Observable.create(check);
        observable.compose(SchedulersTransformer.INSTANCE).compose(((MusicPageView) presenter.view).bindToLifecycle()).subscribe(new FavoriteListObserver(presenter, presenter.view));
        fragment.adapter.removeAt(position);
    }

    public DownloadDealClickListener(DownloadFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }
}
