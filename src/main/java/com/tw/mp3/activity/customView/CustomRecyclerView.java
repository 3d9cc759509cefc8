package com.tw.mp3.activity.customView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that turns an unspecified height into an upper limit.
 */
public class CustomRecyclerView extends RecyclerView {
    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // An unspecified height with a nonzero size is measured as at most that size
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Mode 0 is UNSPECIFIED and Integer.MIN_VALUE is AT_MOST. An unspecified 0 gives
        // no limit, so it stays unspecified.
        if (MeasureSpec.getMode(heightSpec) == 0 && MeasureSpec.getSize(heightSpec) > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightSpec), Integer.MIN_VALUE);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
