/*
 * Routes a child-view tap inside a podcast row to the speaker screen's presenter. The row's
 * BokeEntity supplies the data, and the position the click reports indexes its getData() list
 * rather than the outer adapter. The adapter's callback must be a SpeakerAdapterListener, because
 * it is cast to reach speakerFragment.presenter.
 */
package app.ui.listener3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tw.mp3.bean.BokeEntity;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.madapter.TypePodCastAdapter;

import app.ui.fragment.click.SpeakerAdapterListener;

/**
 * A child-view tap in a podcast row toggles the tapped song list through the host's presenter. Nothing
 * happens while the adapter has no callback.
 */
public final class PodcastChildClickListener implements OnItemChildClickListener {
    public final TypePodCastAdapter adapter;
    public final BaseViewHolder holder;
    public final BokeEntity podcast;

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        TypePodCastAdapter podcastAdapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        BokeEntity podcast = this.podcast;
        // The callback is read at tap time, so one set after this listener was attached still
        // takes effect.
        TypePodCastAdapter.Callback callback = podcastAdapter.callback;
        if (callback != null) {
            holder.getAdapterPosition();
            // Throws IndexOutOfBoundsException if position lies outside the row's data, and
            // ClassCastException if that element is not a SongListEntity.
            SongListEntity entity = (SongListEntity) podcast.getData().get(position);
            ((SpeakerAdapterListener) callback).speakerFragment.presenter.addEntity(entity);
        }
    }

    public PodcastChildClickListener(TypePodCastAdapter typePodCastAdapter, BaseViewHolder baseViewHolder, BokeEntity bokeEntity) {
        this.adapter = typePodCastAdapter;
        this.holder = baseViewHolder;
        this.podcast = bokeEntity;
    }
}
