/*
 * Click handler that shrinks the floating player into mini mode. It enables scrolling of the float
 * view, hides the full-screen group, shows the mini group, resizes the player view and dims the
 * floating window.
 */
package app.playback.control;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tw.mp3.fuwu.FloatStateManager;

import tw.free.music.downloader.mp3.download.R;

public final class PlayClickListener implements View.OnClickListener {

    public final FloatStateManager manager;

    @Override
    public final void onClick(View view) {
        FloatStateManager manager = this.manager;
        manager.isMiniMode = true;
        manager.floatView.setCanScroll(true);
        manager.fullScreenGroup.setVisibility(View.GONE);
        manager.miniGroup.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) manager.playerView.getLayoutParams();
        // The top margin places the player below the status bar: statusBarHeight plus the dp_72
        // dimension in pixels.
        layoutParams.topMargin = manager.statusBarHeight + manager.appContext.getResources().getDimensionPixelOffset(R.dimen.dp_72);
        layoutParams.width = manager.appContext.getResources().getDimensionPixelOffset(R.dimen.dp_130);
        manager.playerView.setLayoutParams(layoutParams);
        // Brightness 0.01 is near the bottom of the 0 to 1 window scale. updateViewLayout applies
        // it to the floating window.
        manager.floatLayoutParams.screenBrightness = 0.01f;
        manager.windowManager.updateViewLayout(manager.floatView, manager.floatLayoutParams);
    }

    public PlayClickListener(FloatStateManager manager) {
        this.manager = manager;
    }
}
