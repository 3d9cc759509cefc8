/*
 * Replaces AppManager's shared music list with the received list, shows it as selectable music in
 * the presenter's view and posts a MusicsReloadEvent on the default EventBus.
 */
package app.presenter;

import android.webkit.ValueCallback;

import java.util.ArrayList;

import app.base.AppManager;
import app.model.MusicsReloadEvent;
import app.view.MusicSelectView;
import org.greenrobot.eventbus.EventBus;

public final class MediaValueCallback implements ValueCallback {

    public final MusicListPresenter activity;

    public MediaValueCallback(MusicListPresenter activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceiveValue(Object value) {
        ArrayList list = (ArrayList) value;
        // Using clear and then addAll keeps the same list object, so any holder of
        // AppManager.instance.musics, such as a view given it by loadLocalMusics, sees the new
        // contents.
        AppManager.instance.musics.clear();
        AppManager.instance.musics.addAll(list);
        ((MusicSelectView) activity.view).showSelectableMusics(AppManager.instance.musics, false);
        EventBus.getDefault().post(new MusicsReloadEvent());
    }
}
