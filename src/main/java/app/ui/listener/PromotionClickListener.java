/*
 * Handles a tap on the promotion in TuiguangActivity: it opens the promoted app if it is
 * installed, and otherwise opens the app's store page.
 */
package app.ui.listener;

import android.view.View;

import com.tw.mp3.activity.activity.TuiguangActivity;

import app.cache.util.AppUtils;

public final class PromotionClickListener implements View.OnClickListener {
    public final TuiguangActivity activity;

    public PromotionClickListener(TuiguangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TuiguangActivity a = activity;
        // Taps before both the promotion data and its image are ready are ignored; a handled tap
        // sets the activity's clicked flag before opening anything.
        if (a.promotion != null && a.imageLoaded) {
            a.clicked = true;
            if (AppUtils.isAppInstalled(a, a.promotion.getPackagename())) {
                AppUtils.launchApp(a, a.promotion.getPackagename());
                return;
            }

            AppUtils.openStorePage(a, a.promotion.getPackagename());
        }
    }
}
