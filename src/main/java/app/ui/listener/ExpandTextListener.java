/*
 * A shared, stateless callback for expand or collapse changes of an ExpandText view; each change
 * only reads PodCastDetailsActivity.defaultValue into a local.
 */
package app.ui.listener;

import com.tw.mp3.activity.activity.PodCastDetailsActivity;
import com.tw.mp3.activity.customView.ExpandText;

public final class ExpandTextListener implements ExpandText.OnExpandChangeListener {
    public static final ExpandTextListener INSTANCE = new ExpandTextListener();

    @Override
    public void onExpandChange(boolean isExpand) {
        int allValue = PodCastDetailsActivity.defaultValue;
    }
}
