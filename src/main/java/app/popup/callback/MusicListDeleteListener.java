package app.popup.callback;

import android.os.RemoteException;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tw.mp3.activity.popupdialog.MusicListPopup;
import com.tw.mp3.base.BaseActivity;

/**
 * A row's delete button takes the song out of the play queue and out of the list.
 */
public final class MusicListDeleteListener implements OnItemChildClickListener {
    public final MusicListPopup popup;

    public MusicListDeleteListener(MusicListPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A RemoteException from the service is only logged. The row below is removed either way.
        try {
            ((BaseActivity) popup.context).musicService.removeMediaItem(position);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The same position is given to the service and the adapter, so it must be the row's index
        // in both.
        popup.adapter.removeAt(position);
    }
}
