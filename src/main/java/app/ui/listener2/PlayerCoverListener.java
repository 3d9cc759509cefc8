package app.ui.listener2;

import android.graphics.drawable.ColorDrawable;

import com.tw.mp3.activity.customView.PlayerView;

import java.util.Objects;

import tw.free.music.downloader.mp3.download.R;

/**
 * Same behaviour as the image listener, for the cover target. With no swatch, the fallback
 * drawable is shown instead of a color.
 */
public final class PlayerCoverListener implements e.y.a.b.d_2 {
    public final PlayerView.PlayerCoverTarget owner;

    @Override
    public final void a(e.y.a.b palette) {
        PlayerView.PlayerCoverTarget target = this.owner;
        Objects.requireNonNull(target);
        e.y.a.b.e_2 swatch = palette.a();
        if (swatch != null) {
            target.view.coverView.setImageDrawable(new ColorDrawable(swatch.d));
        } else {
            target.view.coverView.setImageResource(R.drawable.oi);
        }
    }

    public PlayerCoverListener(PlayerView.PlayerCoverTarget owner) {
        this.owner = owner;
    }
}
