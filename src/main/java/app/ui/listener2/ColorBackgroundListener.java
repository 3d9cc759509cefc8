package app.ui.listener2;

import com.tw.mp3.activity.customView.ColorImasgeView;

import java.util.Objects;

/**
 * Applies a color from the result to the target view's background. A null result or a null e_4
 * swatch leaves the background unchanged.
 */
public final class ColorBackgroundListener implements e.y.a.b.d_2 {
    public final ColorImasgeView.BackgroundColorTarget owner;

    @Override
    public final void a(e.y.a.b palette) {
        ColorImasgeView.BackgroundColorTarget target = owner;
        Objects.requireNonNull(target);
        if (palette != null) {
            e.y.a.b.e_2 swatch = palette.e_4;
            if (swatch != null) {
                target.view.setBackgroundColor(swatch.d);
            }
        }
    }

    public ColorBackgroundListener(ColorImasgeView.BackgroundColorTarget owner) {
        this.owner = owner;
    }
}
