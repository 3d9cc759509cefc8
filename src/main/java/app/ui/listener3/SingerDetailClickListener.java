/*
 * Opens another singer's detail screen from a singer tapped on the singer detail page. The Singer
 * at the tapped position of the GeshouAdapter is sent to YtSingerDetailsActivity as INTENT_KEY.
 * The launch goes through the activity held by the SingerDetailListener callback, so nothing
 * happens until that callback is set.
 */
package app.ui.listener3;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.safedk.android.utils.Logger;
import com.tw.mp3.activity.activity.YtSingerDetailsActivity;
import com.tw.mp3.madapter.GeshouAdapter;
import com.tw.mp3.madapter.SingerDetailAdapter;
import com.jalretra.youtube.entity.Singer;

import app.ui.listener.SingerDetailListener;

public final class SingerDetailClickListener implements OnItemClickListener {
    public final SingerDetailAdapter adapter;
    public final GeshouAdapter geshouAdapter;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SingerDetailAdapter detailAdapter = this.adapter;
        BaseQuickAdapter geshouAdapter = this.geshouAdapter;
        SingerDetailAdapter.Callback callback = detailAdapter.callback;
        if (callback != null) {
            // The position belongs to the inner GeshouAdapter, so the item is looked up there.
            Singer item = (Singer) geshouAdapter.getItem(position);
            // The callback must be a SingerDetailListener, or this cast throws ClassCastException.
            // Its activity field serves both as the Intent's context and as the launcher.
            SingerDetailListener listener = (SingerDetailListener) callback;
            // Starting YtSingerDetailsActivity from itself opens a new detail screen for the
            // tapped singer.
            startActivityFromActivity(listener.activity,
                    new Intent(listener.activity, YtSingerDetailsActivity.class).putExtra("INTENT_KEY", item));
        }
    }

    public SingerDetailClickListener(SingerDetailAdapter singerDetailAdapter, GeshouAdapter geshouAdapter) {
        this.adapter = singerDetailAdapter;
        this.geshouAdapter = geshouAdapter;
    }

    // Logs the call, then starts the activity; a null intent is ignored
    public static void startActivityFromActivity(Activity activity, Intent intent) {
        // The fixed log line is written even when the intent turns out to be null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
