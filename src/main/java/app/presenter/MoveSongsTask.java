package app.presenter;

import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.List;

public final class MoveSongsTask implements h.a.a.b.i_2 {
    public MoveSongsTask(DeletePresenter presenter, List firstList, List secondList,
                  SongListEntity target) {
        this.presenter = presenter;
        this.firstList = firstList;
        this.secondList = secondList;
        this.target = target;
    }

    public final DeletePresenter presenter;
    public final List firstList;
    public final List secondList;
    public final SongListEntity target;

    /**
     * target must be non-null, because its id is the destination passed to moveSongs. The
     * repository's Boolean result is passed on unchanged.
     */
    @Override
    public final void a(h.a.a.b.h_2 emitter) {
        Boolean moved = presenter.model.moveSongs(firstList, secondList, target.get_id());
        h.a.a.f.d.c.d_2.a createEmitter = (h.a.a.f.d.c.d_2.a) emitter;
        createEmitter.d(moved);
        createEmitter.b();
    }
}
