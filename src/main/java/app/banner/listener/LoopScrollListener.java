/*
 * Keeps a looping banner on its middle copy and updates the indicator. When the scroll state
 * changes, it reads the snapped position from PagerHelper. In loop mode, a position in the first
 * copy moves forward one list length and a position in the third copy moves back one, so there is
 * always room to scroll either way. The indicator then gets the state change and the dot index,
 * and scroll offsets are forwarded to it unchanged.
 */
package app.banner.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.view.CBLoopViewPager;

import app.banner.adapter.BannerAdapter;
import app.banner.indicator.PageIndicator;

import java.util.Objects;

public class LoopScrollListener extends RecyclerView.OnScrollListener {

    public final PagerHelper helper;
    public final CBLoopViewPager pager;

    public LoopScrollListener(PagerHelper helper, CBLoopViewPager pager) {
        this.helper = helper;
        this.pager = pager;
    }

    @Override public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
        super.onScrollStateChanged(rv, newState);

        int position = helper.getCurrentPosition();

        BannerAdapter adapter = (BannerAdapter) pager.getAdapter();

        int count = getCount(adapter);
        if( adapter.loop ) {
            if (position < count) {
                position = position + count;
                helper.scrollToPositionSafe(position);
            } else if (position >= count * 2) {
                position = position - count;
                helper.scrollToPositionSafe(position);
            }
        }

        if ( helper.listener != null) {
            ((PageIndicator) helper.listener).notifyScrollStateChanged(rv, newState);
            // A zero count skips selectDot, since position % 0 would throw.
            if (count != 0) {
                ((PageIndicator) helper.listener).selectDot(position % count);
            }
        }
    }

    /**
     * Counts the real items, not the tripled adapter count, and treats a null list as empty.
     */
    private int getCount(BannerAdapter adapter) {
        return adapter.items != null ? adapter.items.size() : 0;
    }

    @Override public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
        super.onScrolled(rv, dx, dy);

        // Notify the listeners.
        if (helper.listener != null) {
            ((PageIndicator) helper.listener).notifyScrolled(rv, dx, dy);
        }
        Objects.requireNonNull(helper);

    }
}
