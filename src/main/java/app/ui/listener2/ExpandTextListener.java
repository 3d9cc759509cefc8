/*
 * Brackets the expand animation of an ExpandText. Start sets the animating flag and applies the
 * builder's full text at once, so it is in place while the height grows. End fixes the height at
 * fullHeight and clears the flag. Cancel adds nothing, since Android still calls onAnimationEnd
 * after a cancel.
 */
package app.ui.listener2;

import android.animation.Animator;
import android.text.SpannableStringBuilder;

import com.tw.mp3.activity.customView.ExpandText;

public class ExpandTextListener implements Animator.AnimatorListener {
    public final ExpandText text;
    public final SpannableStringBuilder builder;

    public ExpandTextListener(ExpandText text, SpannableStringBuilder builder) {
        this.text = text;
        this.builder = builder;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // nothing to do.
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        // nothing to do.
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        text.setHeight(text.fullHeight);
        text.animating = false;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        text.animating = true;
        text.setText(builder);
    }
}
