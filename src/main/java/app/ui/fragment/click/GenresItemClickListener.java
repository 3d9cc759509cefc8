/*
 * Opens a genre's song list when a genre row is tapped. If the entity carries data,
 * MySonglistDetailsActivity starts with INTENT_KEY 2 and that data under INTENT_KEY2. An entry
 * without data starts no activity.
 */
package app.ui.fragment.click;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.safedk.android.utils.Logger;
import com.tw.mp3.activity.activity.MySonglistDetailsActivity;
import com.tw.mp3.activity.fragment.GenersFragment;
import com.tw.mp3.bean.GenresEntity;

public final class GenresItemClickListener implements OnItemClickListener {
    public final GenersFragment fragment;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        GenersFragment fragment = this.fragment;
        // i is the adapter position from the click callback, and the item is cast to GenresEntity,
        // so the adapter must hold that type.
        GenresEntity item = (GenresEntity) fragment.adapter.getItem(i);
        if (item.getData() == null) {
            TextUtils.isEmpty(item.getYoutubeHeader().browseId);
        } else {
            startFragmentActivity(fragment,
                    new Intent(fragment.requireContext(), MySonglistDetailsActivity.class).putExtra("INTENT_KEY", 2)
                    .putExtra("INTENT_KEY2", item.getData()));
        }
    }

    public GenresItemClickListener(GenersFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Writes a fixed debug log line and then starts the intent from the fragment; a null intent
     * returns before startActivity is reached.
     */
    public static void startFragmentActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
