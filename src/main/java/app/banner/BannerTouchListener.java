/*
 * Stops the banner's handler work while the user is touching it and resumes through
 * restartAutoPlay on release. Down and move set userTouching and clear every pending callback and
 * message on banner.handler. Up and cancel clear the flag.
 */
package app.banner;

import android.view.MotionEvent;
import android.view.View;

import com.tw.mp3.mainbanner.YoutubeBannerView;

/**
 * 触摸监听器
 */
public class BannerTouchListener implements View.OnTouchListener {
    public final YoutubeBannerView banner;

    public BannerTouchListener(YoutubeBannerView banner) {
        this.banner = banner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                banner.userTouching = true;
                banner.handler.removeCallbacksAndMessages(null);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                banner.userTouching = false;
                banner.restartAutoPlay();
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view still receives it.
        return false;
    }
}
