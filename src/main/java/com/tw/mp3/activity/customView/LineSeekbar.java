package com.tw.mp3.activity.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The thin line along the mini player (PlayerView): a horizontal progress bar that shows how far
 * the current song has played.
 */
public class LineSeekbar extends ProgressBar {

    /**
     * Passing the horizontal style here means a bar declared in XML without a style draws as a
     * line rather than the default spinner.
     */
    public LineSeekbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public LineSeekbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
