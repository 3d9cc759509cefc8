/*
 * Opens MySonglistDetailsActivity for a tapped song list and passes the adapter item as a
 * Parcelable under INTENT_KEY2. INTENT_KEY is 0 when the fragment's isCreate flag is set and 2
 * otherwise; the two branches differ only in that value.
 */
package app.ui.fragment.click;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.safedk.android.utils.Logger;
import com.tw.mp3.activity.activity.MySonglistDetailsActivity;
import com.tw.mp3.activity.fragment.MySonglistFragment;

public final class MySonglistItemClickListener implements OnItemClickListener {
    public final MySonglistFragment fragment;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        MySonglistFragment fragment = this.fragment;
        if (fragment.isCreate) {
            // The item is cast to Parcelable, so the adapter's entries must implement it or the
            // cast throws ClassCastException.
            startFragmentActivity(fragment,
                    new Intent(fragment.requireActivity(), MySonglistDetailsActivity.class).putExtra("INTENT_KEY", 0)
                    .putExtra("INTENT_KEY2", (Parcelable) fragment.songlistAdapter.getItem(i)));
        } else {
            startFragmentActivity(fragment,
                    new Intent(fragment.requireActivity(), MySonglistDetailsActivity.class).putExtra("INTENT_KEY", 2)
                    .putExtra("INTENT_KEY2", (Parcelable) fragment.songlistAdapter.getItem(i)));
        }
    }

    public MySonglistItemClickListener(MySonglistFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Writes a fixed debug log line, then starts the intent from the fragment; a null intent
     * returns without starting anything.
     */
    public static void startFragmentActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
