/*
 * Drives a row of dot images. selectDot gives the chosen dot the image colors[1] and every other
 * dot colors[0], so colors needs at least two entries and position must be a valid dot index. Each
 * call is then passed on to next when it is set, which chains indicators; next is cast, so it must
 * be a PageIndicator.
 */
package app.banner.indicator;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class PageIndicator implements IndicatorListener {

    public ArrayList<ImageView> dots;
    public int[] colors;

    public IndicatorListener next;

    public PageIndicator(ArrayList<ImageView> dots, int[] colors) {
        this.dots = dots;
        this.colors = colors;
    }

    public void selectDot(int position) {

        for (int i = 0; i < dots.size(); i++) {
            dots.get(position).setImageResource(colors[1]);
            if (position != i) {
                dots.get(i).setImageResource(colors[0]);
            }
        }

        if (next != null) {
            ((PageIndicator) next).selectDot(position);
        }
    }

    public void notifyScrollStateChanged(RecyclerView rv, int newState) {
        if (next != null) {
            ((PageIndicator) next).notifyScrollStateChanged(rv, newState);
        }
    }

    public void notifyScrolled(RecyclerView rv, int dx, int dy) {
        if (next != null) {
            ((PageIndicator) next).notifyScrolled(rv, dx, dy);
        }
    }
}
