/*
 * Colors the player cover once palette generation finishes. With a vibrant swatch the cover view
 * shows a solid ColorDrawable of that color. When the palette is null or has no vibrant swatch, it
 * falls back to drawable resource oi. Either way the previous image is replaced.
 */
package app.ui.listener2;

import android.graphics.drawable.ColorDrawable;

import com.tw.mp3.activity.customView.PlayerView;

import java.util.Objects;

import tw.free.music.downloader.mp3.download.R;
import androidx.palette.graphics.Palette.PaletteAsyncListener;
import androidx.palette.graphics.Palette.Swatch;
import androidx.palette.graphics.Palette;

public final class PlayerCoverListener implements PaletteAsyncListener {
    public final PlayerView.PlayerCoverTarget owner;

    @Override
    public final void onGenerated(Palette palette) {
        PlayerView.PlayerCoverTarget target = this.owner;
        Objects.requireNonNull(target);
        Swatch swatch = palette != null ? palette.getVibrantSwatch() : null;
        if (swatch != null) {
            target.view.coverView.setImageDrawable(new ColorDrawable(swatch.getRgb()));
        } else {
            target.view.coverView.setImageResource(R.drawable.oi);
        }
    }

    public PlayerCoverListener(PlayerView.PlayerCoverTarget owner) {
        this.owner = owner;
    }
}
