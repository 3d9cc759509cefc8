/*
 * Click handler that leaves full screen and opens FxActivity for the selected entry. It passes 2
 * under INTENT_KEY and the adapter item under INTENT_KEY2.
 */
package app.playback.control;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tw.mp3.activity.activity.FxActivity;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.fuwu.FloatStateManager;

public final class NextClickListener implements View.OnClickListener {
    public final FloatStateManager manager;

    @Override
    public final void onClick(View view) {
        FloatStateManager manager = this.manager;
        manager.exitFullScreen();
        Context context = BaseApp.getInstance();
        Intent intent = new Intent(context, FxActivity.class);
        // NEW_TASK is required because the activity is started from the application context rather
        // than an activity. CLEAR_TOP brings an existing FxActivity forward by finishing the
        // activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("INTENT_KEY", 2);
        intent.putExtra("INTENT_KEY2", manager.adapter.getItem(manager.selectedIndex));
        context.startActivity(intent);
    }

    public NextClickListener(FloatStateManager manager) {
        this.manager = manager;
    }
}
