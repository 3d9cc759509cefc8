/*
 * Feeds pages to a banner RecyclerView through BannerViewHolder subclasses. In loop mode the list
 * is reported three times over, so LoopScrollListener can keep the pager on the middle copy while
 * onBindViewHolder folds each adapter position back to a list index. onCreateViewHolder sizes
 * every page to the parent's width and gets its holder from the host, which must be a
 * MainFragmentCallback. Clicks go through ItemClickListener to the FragmentListHolder, whose
 * entries either open a song list screen or name an app to launch.
 */
package app.banner.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AdManager;
import app.banner.holder.BannerHost;
import app.banner.holder.BannerViewHolder;
import app.ui.fragment.click.FragmentListHolder;
import app.ui.fragment.click.MainFragmentCallback;
import app.cache.util.AppUtils;

import com.safedk.android.utils.Logger;
import com.tw.mp3.activity.activity.MySonglistDetailsActivity;
import com.tw.mp3.bean.greendao.SongListEntity;

import common.util.DisplayUtils;

import java.util.List;
import java.util.Objects;

import tw.free.music.downloader.mp3.download.R;

public class BannerAdapter<T> extends RecyclerView.Adapter {

    public BannerHost host;
    public List<T> items;
    /**
     * When true, getItemCount triples the size, and LoopScrollListener reads this flag to recentre
     * the pager.
     */
    public boolean loop;
    public BannerToken helper;
    /**
     * Optional: when null, bound pages get no click handler. Clicks index into this holder's own
     * items list, not into the adapter's list.
     */
    public FragmentListHolder clickListener;

    public BannerAdapter(BannerHost host, List<T> items, boolean loop) {
        this.host = host;
        this.items = items;
        this.loop = loop;
        this.helper = new BannerToken();
    }

    @Override public int getItemCount() {
        if (items.size() == 0) return 0;
        int count = items.size();
        // Example: 4 items in loop mode give 12 positions, with copies at 0 to 3, 4 to 7 and 8 to
        // 11.
        if (loop) count *= 3;
        return count;
    }

    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BannerViewHolder itemHolder = (BannerViewHolder) holder;
        BannerToken token = helper;
        View itemView = itemHolder.itemView;
        int count = getItemCount();
        Objects.requireNonNull(token);

        // Item padding and item spacing are both 0 dp.
        Context context = itemView.getContext();
        float itemPadding = 0;
        int padding = DisplayUtils.dpToPx(context, itemPadding);
        itemView.setPadding(padding, 0, padding, 0);

        // Only the first and last positions get an outer margin, one more padding width on top of
        // the padding. At 0 dp both come to 0, so pages sit flush.
        int left = 0;
        int right = 0;
        if (position == 0) {
            left = DisplayUtils.dpToPx(itemView.getContext(), itemPadding) + padding;
        }
        // This compares against the looped count, so in loop mode only the final position of the
        // third copy counts as last.
        if (position == count - 1) {
            right = DisplayUtils.dpToPx(itemView.getContext(), itemPadding) + padding;
        }

        ViewGroup.MarginLayoutParams layout = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        // Params are only reassigned when a margin differs, since setLayoutParams requests a new
        // layout pass.
        boolean changed = layout.leftMargin != left || layout.topMargin != 0 ||
                layout.rightMargin != right || layout.bottomMargin != 0;
        if (changed) {
            layout.setMargins(left, 0, right, 0);
            itemView.setLayoutParams(layout);
        }

        // Folds a looped position back to a list index. For example, position 9 with 4 items binds
        // item 1, and the click handler keeps this folded index.
        position = position % items.size();
        itemHolder.bindItem(items.get(position));
        if (clickListener != null) {
            itemHolder.itemView.setOnClickListener(new ItemClickListener(position));
        }
    }

    @NonNull
    @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Objects.requireNonNull(host);
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.db, parent, false);
        Objects.requireNonNull(helper);
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        layoutParams.width = parent.getWidth() - DisplayUtils.dpToPx(view.getContext(), 0);
        view.setLayoutParams(layoutParams);
        // The host is cast to MainFragmentCallback, and the holder is an inner class of that
        // callback's fragment, hence the qualified new.
        MainFragmentCallback callback = (MainFragmentCallback) host;
        Objects.requireNonNull(callback);
        return callback.fragment.new ImageHolder(view);
    }

    public static void startActivitySafely(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }

    public class ItemClickListener implements View.OnClickListener {

        public int position;

        public ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            FragmentListHolder listener = clickListener;
            if (listener != null) {
                Fragment fragment = listener.fragment;
                List songLists = listener.items;
                Objects.requireNonNull(fragment);
                // An entry with an empty id stands for an app. Its name goes to AppUtils, which
                // launches the app when it is installed and otherwise opens its store page.
                if (TextUtils.isEmpty(((SongListEntity) songLists.get(position)).getId())) {
                    if (AppUtils.isAppInstalled(fragment.getContext(), ((SongListEntity) songLists.get(position)).getName())) {
                        AppUtils.launchApp(fragment.getContext(), ((SongListEntity) songLists.get(position)).getName());
                    } else {
                        AppUtils.openStorePage(fragment.getContext(), ((SongListEntity) songLists.get(position)).getName());
                    }
                } else {
                    // Any other entry logs an analytics event and opens MySonglistDetailsActivity
                    // with mode 2 and the entry as a Parcelable extra, so such entries must
                    // implement Parcelable.
                    AdManager.logFirebaseEvent("\u529f\u80fd\u70b9\u51fb", "\u9996\u9875banner\u70b9\u51fb");
                    startActivitySafely(fragment,
                            new Intent(fragment.requireActivity(), MySonglistDetailsActivity.class).putExtra("INTENT_KEY", 2)
                                    .putExtra("INTENT_KEY2", (Parcelable) songLists.get(position)));
                }
            }
        }
    }


}
