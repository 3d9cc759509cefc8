/*
 * Plays a short star-rating animation with blocking sleeps, which stall whichever thread runs it.
 * It waits 300 ms, sets ratings 0 through 5 with 90 ms after each, waits 300 ms more, then resets
 * the rating to 0 and clears animating. That is 300 + 6 × 90 + 300 = 1140 ms in all. An
 * interrupted sleep is only printed, and detached is checked between steps so the run stops once
 * it is set.
 */
package app.ui.listener2;

import com.tw.mp3.activity.customView.ViewStar;

import java.util.Objects;

/**
 * 动画播放器
 */

public final class StarRatingAnimator implements Runnable {
    public final ViewStar star;

    @Override
    public final void run() {
        ViewStar star = this.star;
        Objects.requireNonNull(star);
        try {
            Thread.sleep(300L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (!star.detached) {
            for (int i = 0; i <= 5; i++) {
                star.setRating(i);
                if (star.detached) {
                    return;
                }
                try {
                    Thread.sleep(90L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (star.detached) {
                    return;
                }
            }
            try {
                Thread.sleep(300L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (star.detached) {
                return;
            }
            star.setRating(0);
            star.animating = false;
            return;
        }
    }

    public StarRatingAnimator(ViewStar star) {
        this.star = star;
    }
}
