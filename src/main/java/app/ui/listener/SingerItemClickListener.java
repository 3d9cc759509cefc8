/*
 * Routes a tap on a section of the singer details screen to the screen for that section's content.
 * The section's first data item picks the target. Songs open MySonglistDetailsActivity with the
 * singer name and browse id, singers open SingerActivity, and anything else opens SonglistActivity
 * with the header and visitor data. Each branch needs a non-empty browse id, and every launch goes
 * through startActivityChecked.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.safedk.android.utils.Logger;
import com.tw.mp3.activity.activity.MySonglistDetailsActivity;
import com.tw.mp3.activity.activity.SingerActivity;
import com.tw.mp3.activity.activity.SonglistActivity;
import com.tw.mp3.activity.activity.YtSingerDetailsActivity;
import com.tw.mp3.bean.SingerDetailsEntity;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.jalretra.youtube.entity.Singer;

public final class SingerItemClickListener implements OnItemClickListener {
    public final YtSingerDetailsActivity activity;

    public SingerItemClickListener(YtSingerDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        YtSingerDetailsActivity ya = activity;
        Object clicked = ya.adapter.getItem(position);
        SingerDetailsEntity details = (SingerDetailsEntity) clicked;
        // Only the first element is inspected, so the whole section is routed by that one item's
        // type.
        Object item = details.getData().get(0);
        Intent intent;
        if (item instanceof MusicEntity) {
            if (!TextUtils.isEmpty(details.getYoutubeHeader().browseId)) {
                // The browse id goes under INTENT_KEY3. SongListRefreshListener reads that key as
                // a string when its list type is 14, the same number put under INTENT_KEY here.
                intent = (new Intent(ya, MySonglistDetailsActivity.class))
                    .putExtra("INTENT_KEY", 14)
                    .putExtra("INTENT_KEY2", ya.singer.getName())
                    .putExtra("INTENT_KEY3", details.getYoutubeHeader().browseId);
                startActivityChecked(ya, intent);
            }
        } else if (item instanceof Singer) {
            if (!TextUtils.isEmpty(details.getYoutubeHeader().browseId)) {
                // No extras are attached in the singer case; the browse id is only checked and is
                // not passed on.
                intent = new Intent(ya, SingerActivity.class);
                startActivityChecked(ya, intent);
            }
        } else if (!TextUtils.isEmpty(details.getYoutubeHeader().browseId)) {
            // Here INTENT_KEY holds a boolean false, and INTENT_KEY2 carries the whole header
            // object rather than the singer name.
            intent = (new Intent(ya, SonglistActivity.class))
                .putExtra("INTENT_KEY", false)
                .putExtra("INTENT_KEY2", details.getYoutubeHeader())
                .putExtra("INTENT_KEY3", details.getVisitorData());
            startActivityChecked(ya, intent);
        }

    }

    // logs the call for SafeDK and ignores a null intent
    public static void startActivityChecked(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
