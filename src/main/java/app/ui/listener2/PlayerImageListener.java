package app.ui.listener2;

import android.graphics.drawable.ColorDrawable;

import com.tw.mp3.activity.customView.PlayerView;

import java.util.Objects;

import tw.free.music.downloader.mp3.download.R;

/**
 * Fills the player cover with a solid color taken from the result's swatch, or shows the fallback
 * drawable when no swatch exists.
 */
public final class PlayerImageListener implements e.y.a.b.d_2 {
    public final PlayerView.PlayerImageTarget owner;

    @Override
    public final void a(e.y.a.b palette) {
        PlayerView.PlayerImageTarget target = owner;
        Objects.requireNonNull(target);
        // The result is not null-checked here, unlike the background listener.
        e.y.a.b.e_2 swatch = palette.a();
        if (swatch != null) {
            target.view.coverView.setImageDrawable(new ColorDrawable(swatch.d));
        } else {
            target.view.coverView.setImageResource(R.drawable.oi);
        }
    }

    public PlayerImageListener(PlayerView.PlayerImageTarget owner) {
        this.owner = owner;
    }
}
