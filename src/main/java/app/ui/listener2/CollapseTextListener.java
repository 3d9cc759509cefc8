/*
 * Brackets the collapse animation of an ExpandText. Start sets the animating flag. End applies the
 * builder's text, pins the height to collapsedHeight and clears the flag. Cancel needs no work of
 * its own, because Android's Animator still calls onAnimationEnd after onAnimationCancel.
 */
package app.ui.listener2;

import android.animation.Animator;
import android.text.SpannableStringBuilder;

import com.tw.mp3.activity.customView.ExpandText;

public class CollapseTextListener implements Animator.AnimatorListener {
    public final ExpandText text;
    public final SpannableStringBuilder builder;

    public CollapseTextListener(ExpandText text, SpannableStringBuilder builder) {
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
        text.setText(builder);
        text.setHeight(text.collapsedHeight);
        text.animating = false;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        text.animating = true;
    }
}
