/*
 * Deferred source that deletes every history record in one call and then emits a new empty list,
 * so a subscriber can show the cleared history without querying again.
 */
package app.presenter;

import com.tw.mp3.base.BaseApp;

import java.util.ArrayList;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class HistoryClearer implements ObservableOnSubscribe {
    public final HistoryPresenter presenter;

    public HistoryClearer(HistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        BaseApp.getInstance().daoSession.getHistoryEntityDao().deleteAll();
        ArrayList arrayList = new ArrayList<>();
        emitter.onNext(arrayList);
        emitter.onComplete();
    }
}
