/*
 * Carries out the removal action chosen in the music popup for one row of the Tab1 list. The song
 * is first dropped from the music service, with a RemoteException only printed. A local song is
 * then handed to presenter.saveMusic; any other song goes through an Observable built on
 * FavoriteCheckOnSubscribe, whose result reaches a RefreshObserver. Finally the row is removed
 * from the adapter.
 */
package app.ui.fragment.click;

import android.os.RemoteException;

import com.tw.mp3.activity.fragment.Tab1Fragment;
import com.tw.mp3.activity.popupdialog.MusicDealPopup;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.bean.greendao.MusicEntity;

import app.presenter.FavoriteCheckOnSubscribe;
import app.presenter.MusicListPresenter;
import app.presenter.RefreshObserver;
import app.util.SchedulersTransformer;
import app.view.MusicSelectView;
import io.reactivex.rxjava3.core.Observable;

/**
 * 处理弹窗中的操作点击
 *
 */
public final class MusicDealPopupListener implements MusicDealPopup.ActionListener {
    public final Tab1Fragment fragment;
    public final int position;

    public MusicDealPopupListener(Tab1Fragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onClick() {
        Tab1Fragment f = fragment;
        int idx = position;
        // pendingMusic stays set on the fragment only for local songs; for other songs it is
        // cleared before the presenter work starts.
        f.pendingMusic = f.musicAdapter.getItem(idx);
        try {
            ((BaseActivity) f.requireActivity()).musicService.removeMusic(
                    f.pendingMusic);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        if (f.pendingMusic.getIsLocalMusic()) {
            f.presenter.saveMusic(f.pendingMusic, f.requireActivity());
        } else {
            f.pendingMusic = null;
            MusicListPresenter presenter = f.presenter;
            MusicEntity item = f.musicAdapter.getItem(idx);
            FavoriteCheckOnSubscribe onSubscribe = new FavoriteCheckOnSubscribe(presenter, item);
            Observable observable = Observable.create(onSubscribe);
            observable.compose(SchedulersTransformer.INSTANCE).compose(((MusicSelectView) presenter.view).bindToLifecycle())
                    .subscribe(new RefreshObserver(presenter, presenter.view));
        }
        // removeAt runs after both branches have read the row at idx, since it shifts every later
        // row down by one; run earlier, it would make them act on the next song.
        f.musicAdapter.removeAt(idx);
    }
}
