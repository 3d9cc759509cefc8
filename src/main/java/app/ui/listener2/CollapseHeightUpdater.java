/*
 * Applies each frame of the collapse animation by setting the ExpandText height to the animated
 * value, which must be an Integer as an int animator produces.
 */
package app.ui.listener2;

import android.animation.ValueAnimator;

import com.tw.mp3.activity.customView.ExpandText;

public class CollapseHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final ExpandText text;

    public CollapseHeightUpdater(ExpandText text) {
        this.text = text;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        text.setHeight((Integer) animator.getAnimatedValue());
    }
}
