/*
 * Replaces the player cover image when palette generation finishes, using the same rule as
 * PlayerCoverListener. It shows a solid fill of the vibrant swatch's color when one exists, and
 * drawable resource oi when the palette is null or lacks that swatch. owner must be non-null, or
 * requireNonNull throws before the palette is read.
 */
package app.ui.listener2;

import android.graphics.drawable.ColorDrawable;

import com.tw.mp3.activity.customView.PlayerView;

import java.util.Objects;

import tw.free.music.downloader.mp3.download.R;
import androidx.palette.graphics.Palette.PaletteAsyncListener;
import androidx.palette.graphics.Palette.Swatch;
import androidx.palette.graphics.Palette;

public final class PlayerImageListener implements PaletteAsyncListener {
    public final PlayerView.PlayerImageTarget owner;

    @Override
    public final void onGenerated(Palette palette) {
        PlayerView.PlayerImageTarget target = owner;
        Objects.requireNonNull(target);
        // The result is null-checked here, like the background listener.
        Swatch swatch = palette != null ? palette.getVibrantSwatch() : null;
        if (swatch != null) {
            target.view.coverView.setImageDrawable(new ColorDrawable(swatch.getRgb()));
        } else {
            target.view.coverView.setImageResource(R.drawable.oi);
        }
    }

    public PlayerImageListener(PlayerView.PlayerImageTarget owner) {
        this.owner = owner;
    }
}
