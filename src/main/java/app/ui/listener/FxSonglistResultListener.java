/*
 * Returns the tapped music item to the calling screen and closes FxSonglistActivity.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tw.mp3.activity.activity.FxSonglistActivity;

public final class FxSonglistResultListener implements OnItemClickListener {
    public final FxSonglistActivity activity;

    public FxSonglistResultListener(FxSonglistActivity activity) {
        this.activity = activity;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FxSonglistActivity activity = this.activity;
        // The result code is RESULT_FIRST_USER rather than RESULT_OK, so the caller must check for
        // that code. The item is cast to Parcelable and stored under INTENT_KEY.
        activity.setResult(Activity.RESULT_FIRST_USER, new Intent().putExtra("INTENT_KEY", (Parcelable) activity.musicVideoAdapter.getItem(position)));
        activity.finish();
    }
}
