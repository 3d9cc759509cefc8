package app.popup.callback;

import android.os.RemoteException;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tw.mp3.activity.popupdialog.MusicListPopup;
import com.tw.mp3.base.BaseActivity;

/**
 * A tapped song of the play queue plays from there; the popup marks it as playing.
 */
public final class MusicListItemClickListener implements OnItemClickListener {
    public final MusicListPopup popup;

    public MusicListItemClickListener(MusicListPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The whole adapter list goes to the service with the tapped index. A RemoteException is
        // only logged.
        try {
            ((BaseActivity) popup.context).musicService.playList(popup.adapter.getData(), position);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The mark is set even when the service threw. notifyDataSetChanged redraws every row, so
        // the old mark clears.
        popup.adapter.selectedId = popup.adapter.getItem(position).getId();
        popup.adapter.notifyDataSetChanged();
    }
}
