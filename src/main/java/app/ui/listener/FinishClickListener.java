/*
 * Closes the TuiguangActivity held since construction when the bound view is clicked, by calling
 * finish on it.
 */
package app.ui.listener;

import android.view.View;

import com.tw.mp3.activity.activity.TuiguangActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final TuiguangActivity activity;

    /**
     * 关闭
     */
    public FinishClickListener(TuiguangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
