/*
 * Handles the top bar's right-side click, the only callback declared here, by calling
 * shareApp(null) on the activity it holds.
 */
package app.ui.listener;

import com.tw.mp3.activity.activity.FireBaseSonglistDetailsActivity;
import com.tw.mp3.activity.customView.DetailTopBar;

public final class DetailTopBarBackListener implements DetailTopBar.DetailTopBarRightClickListener
{
    public final FireBaseSonglistDetailsActivity activity;

    public DetailTopBarBackListener(FireBaseSonglistDetailsActivity activity) {this.activity = activity;}

    @Override
    public final void onRightClick()
    {
        activity.shareApp(null);
    }
}
