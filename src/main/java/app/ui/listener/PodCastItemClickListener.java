/*
 * Passes the clicked row of PodCastActivity's list to the presenter's addEntity.
 */
package app.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tw.mp3.activity.activity.PodCastActivity;
import com.tw.mp3.bean.greendao.SongListEntity;

public final class PodCastItemClickListener implements OnItemChildClickListener
{
    public final PodCastActivity activity;

    public PodCastItemClickListener(PodCastActivity activity) {this.activity = activity;}

    /**
     * The item is cast to SongListEntity, so the adapter must hold that type at the clicked
     * position or the cast throws ClassCastException.
     */
    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
    {
        // Every child click, whatever its id, passes the item at position to addEntity.
        activity.typedPresenter.addEntity((SongListEntity)activity.adapter.getItem(position));
    }
}
