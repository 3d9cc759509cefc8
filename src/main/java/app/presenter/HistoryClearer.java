package app.presenter;

import com.tw.mp3.base.BaseApp;

import java.util.ArrayList;

public final class HistoryClearer implements h.a.a.b.i_2 {
    public final HistoryPresenter presenter;

    public HistoryClearer(HistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(h.a.a.b.h_2 emitter) {
        BaseApp.getInstance().daoSession.getHistoryEntityDao().deleteAll();
        ArrayList arrayList = new ArrayList<>();
        h.a.a.f.d.c.d_2.a createEmitter = (h.a.a.f.d.c.d_2.a) emitter;
        createEmitter.d(arrayList);
        createEmitter.b();
    }
}
