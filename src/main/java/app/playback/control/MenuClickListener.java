package app.playback.control;

import android.view.View;

import com.tw.mp3.fuwu.FloatStateManager;

import app.util.NetworkCheckTransformer;

public final class MenuClickListener implements View.OnClickListener {

    public final FloatStateManager manager;

    @Override
    public final void onClick(View view) {
        FloatStateManager manager = this.manager;
        h.a.a.b.g_2 observable = new h.a.a.f.d.c.d_2<>(new MusicLoadListener(manager));
        h.a.a.a.a.b.a();
        // The MusicLoadListener result goes to PlaylistObserver, which needs a Boolean to pick the
        // favorite icon.
        observable.b(NetworkCheckTransformer.INSTANCE).a(new PlaylistObserver(manager, null));
    }

    public MenuClickListener(FloatStateManager manager) {
        this.manager = manager;
    }
}
