/*
 * Paints the target view's background with the palette's dominant swatch color once palette
 * generation finishes. A null palette or a missing dominant swatch leaves the background as it
 * was. owner must be non-null, or requireNonNull throws before the palette is examined.
 */
package app.ui.listener2;

import com.tw.mp3.activity.customView.ColorImasgeView;

import java.util.Objects;
import androidx.palette.graphics.Palette.PaletteAsyncListener;
import androidx.palette.graphics.Palette.Swatch;
import androidx.palette.graphics.Palette;

public final class ColorBackgroundListener implements PaletteAsyncListener {
    public final ColorImasgeView.BackgroundColorTarget owner;

    @Override
    public final void onGenerated(Palette palette) {
        ColorImasgeView.BackgroundColorTarget target = owner;
        Objects.requireNonNull(target);
        if (palette != null) {
            Swatch swatch = palette.getDominantSwatch();
            if (swatch != null) {
                target.view.setBackgroundColor(swatch.getRgb());
            }
        }
    }

    public ColorBackgroundListener(ColorImasgeView.BackgroundColorTarget owner) {
        this.owner = owner;
    }
}
