/*
 * Restores the TuiguangActivity window's full-screen flags every time the system UI visibility
 * changes, for example after the system bars are revealed.
 */
package app.ui.listener;

import android.view.View;
import android.view.Window;

import com.tw.mp3.activity.activity.TuiguangActivity;

public final class UiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final TuiguangActivity activity;
    public final Window window;

    public UiVisibilityListener(TuiguangActivity activity, Window window) {
        this.activity = activity;
        this.window = window;
    }

    /**
     * The visibility value passed in is ignored; the same flags are set on every call.
     */
    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // immersive sticky, hidden navigation, stable full-screen layout
        window.getDecorView().setSystemUiVisibility(7938);
    }
}
