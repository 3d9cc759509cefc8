package com.tw.mp3.activity.customView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.listener2.CollapseHeightUpdater;
import app.ui.listener2.CollapseTextListener;
import app.ui.listener2.ExpandHeightUpdater;
import app.ui.listener2.ExpandTextListener;

/**
 * Text that shows its first COLLAPSED_LINES lines (ending in "...") and expands to the whole text.
 * Heights are measured with a StaticLayout at showWidth (or the view's width once laid out), and a
 * change of state animates the height between them.
 */
public class ExpandText extends AppCompatTextView {
    public static final int COLLAPSED_LINES = 3;
    public static final long ANIM_DURATION = 200L;

    public boolean expanded;
    public boolean animating;
    public int collapsedHeight;
    public int fullHeight;
    public int showWidth;
    public String content;
    public OnExpandChangeListener expandCallback;

    public ExpandText(@NonNull Context context) {
        this(context, null);
    }

    public ExpandText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setShowWidth(int showWidth) {
        this.showWidth = showWidth;
    }

    public void setOnExpandCallback(OnExpandChangeListener callback) {
        this.expandCallback = callback;
    }

    /**
     * Sets the state without animation and without calling the callback.
     */
    public void setOpen(boolean open) {
        this.expanded = open;
        // Before any setContent there is nothing to lay out. The state is kept and shown once
        // content arrives.
        if (content != null) {
            showState();
        }
    }

    public void setContent(String content) {
        // Null becomes "", so content is non-null from here on, as the layout code needs.
        this.content = content == null ? "" : content;
        showState();
    }

    /**
     * Changes the state with a height animation and tells the callback. Ignored while an
     * animation runs or before any content is set.
     */
    public void setExpanded(boolean expand) {
        // A repeat of the current state does nothing, and neither does a call made while the
        // height is animating.
        if (animating || content == null || expand == expanded) {
            return;
        }
        // Heights are measured now, at the current width, so the animation runs between up-to-date
        // values.
        measureHeights();
        expanded = expand;
        if (expandCallback != null) {
            // The callback fires as the animation starts, not when it ends.
            expandCallback.onExpandChange(expand);
        }
        ValueAnimator animator;
        if (expand) {
            animator = ValueAnimator.ofInt(collapsedHeight, fullHeight);
            animator.addUpdateListener(new ExpandHeightUpdater(this));
            animator.addListener(new ExpandTextListener(this, new SpannableStringBuilder(content)));
        } else {
            animator = ValueAnimator.ofInt(fullHeight, collapsedHeight);
            animator.addUpdateListener(new CollapseHeightUpdater(this));
            animator.addListener(new CollapseTextListener(this, collapsedText()));
        }
        animator.setDuration(ANIM_DURATION);
        animator.start();
    }

    public final void showState() {
        measureHeights();
        if (expanded) {
            setText(new SpannableStringBuilder(content));
            setHeight(fullHeight);
        } else {
            setText(collapsedText());
            setHeight(collapsedHeight);
        }
    }

    public final int textWidth() {
        // Before layout the width is 0, so showWidth stands in. Math.max keeps the layout width at
        // least 1 even if both are unset.
        int width = getWidth() > 0 ? getWidth() : showWidth;
        return Math.max(1, width - getPaddingLeft() - getPaddingRight());
    }

    public final StaticLayout layoutFor(CharSequence text) {
        return new StaticLayout(text, getPaint(), textWidth(), Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    public final void measureHeights() {
        int padding = getPaddingTop() + getPaddingBottom();
        fullHeight = layoutFor(content).getHeight() + padding;
        collapsedHeight = layoutFor(collapsedText()).getHeight() + padding;
    }

    /**
     * The first COLLAPSED_LINES lines; when the text is longer, the last of them is cut to leave
     * room for "...".
     */
    public final SpannableStringBuilder collapsedText() {
        StaticLayout layout = layoutFor(content);
        // Text of up to three lines is returned whole, without "...".
        if (layout.getLineCount() <= COLLAPSED_LINES) {
            return new SpannableStringBuilder(content);
        }
        // Line starts and ends index into content, since the layout was built from it.
        int lastStart = layout.getLineStart(COLLAPSED_LINES - 1);
        int lastEnd = layout.getLineEnd(COLLAPSED_LINES - 1);
        float ellipsis = getPaint().measureText("...");
        // A line end includes its newline, which is dropped before cutting. The width left is the
        // line minus the room "..." takes.
        CharSequence lastLine = TextUtils.ellipsize(content.substring(lastStart, lastEnd).replace("\n", ""),
                getPaint(), textWidth() - ellipsis, TextUtils.TruncateAt.END);
        SpannableStringBuilder builder = new SpannableStringBuilder(content.substring(0, lastStart));
        builder.append(lastLine);
        // ellipsize appends "…" only when it had to cut. A last line that already fit gets "..."
        // appended so the text still reads as shortened.
        if (!lastLine.toString().endsWith("\u2026")) {
            builder.append("...");
        }
        return builder;
    }

    public interface OnExpandChangeListener {
        void onExpandChange(boolean isExpand);
    }
}
