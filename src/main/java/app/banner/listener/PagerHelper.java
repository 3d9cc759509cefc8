/*
 * Holds the pager, its PagerSnapHelper and the indicator listener shared with LoopScrollListener
 * and LayoutListener. getCurrentPosition asks the snap helper which view is snapped and returns
 * its adapter position. scrollToPosition jumps there without animation.
 */
package app.banner.listener;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.view.CBLoopViewPager;

import app.banner.indicator.IndicatorListener;


import java.util.Objects;

public class PagerHelper {

    /**
     * Position to restore once layout has run; LayoutListener reads it.
     */
    public int position;

    public CBLoopViewPager pager;
    public IndicatorListener listener;
    public PagerSnapHelper scroller = new PagerSnapHelper();

    public int getCurrentPosition() {
        int position = 0;
        // Returns 0 when no view is snapped, or when a null pager or layout manager raises the
        // caught NullPointerException.
        try {
            RecyclerView.LayoutManager manager = pager.getLayoutManager();
            View view = scroller.findSnapView(manager);
            if (view != null) {
                position = manager.getPosition(view);
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
        return position;
    }

    public void scrollToPosition(int position) {
        if (pager == null) return;

        // Assumes a LinearLayoutManager. An offset of 0 lines the target page up with the start
        // edge.
        LinearLayoutManager llm = (LinearLayoutManager) pager.getLayoutManager();
        llm.scrollToPositionWithOffset(position, 0);

        pager.post(new Runnable() {
            @Override
            public void run() {
                Objects.requireNonNull(PagerHelper.this);
            }
        });
    }

    public void scrollToPositionSafe(int centerPosition) {
        if (pager != null) {
            scrollToPosition(centerPosition);
        }
    }

}
