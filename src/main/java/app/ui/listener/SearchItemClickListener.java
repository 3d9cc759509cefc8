/*
 * Plays the tapped search result through the activity's music service.
 */
package app.ui.listener;

import android.os.RemoteException;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tw.mp3.activity.activity.JianSuoActivity;
import com.tw.mp3.bean.greendao.MusicEntity;

public final class SearchItemClickListener implements OnItemClickListener {
    public final JianSuoActivity activity;

    public SearchItemClickListener(JianSuoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        JianSuoActivity a = activity;
        // playMusic declares RemoteException, which is thrown when a call across a service
        // boundary fails; the failure is only printed, so the tap then has no further effect.
        try {
            a.musicService.playMusic((MusicEntity) a.musicListAdapter.getItem(position));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
