/*
 * Runnable that shows a prepared ad view through the manager's showAppOpen when it runs, or
 * removes the view from its parent if the activity is by then finishing or destroyed.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

public final class ShowBannerTask implements Runnable {
    public final String adUnitId;
    public final Activity activity;
    public final View adView;
    public final AdStateCallback callback;
    public final AdManager2 adManager;

    public ShowBannerTask(AdManager2 manager, Activity act, String id, View v, AdStateCallback cb) {
        adManager = manager;
        activity = act;
        adUnitId = id;
        adView = v;
        callback = cb;
    }

    @Override
    // java.lang.Runnable
    public final void run() {
        // Show only while the activity is alive; otherwise detach the view.
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            adManager.showAppOpen(adUnitId, adView, activity, callback, true);
        } else {
            // The parent is cast to FrameLayout, so the view must sit in one; a view with no
            // parent is left alone.
            FrameLayout parent = (FrameLayout) adView.getParent();
            if (parent != null) {
                parent.removeView(adView);
            }
        }
    }
}
