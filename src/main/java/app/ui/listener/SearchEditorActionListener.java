/*
 * Starts a search in JianSuoActivity when the keyboard's action key sends the search action.
 */
package app.ui.listener;

import android.view.KeyEvent;
import android.widget.TextView;

import com.tw.mp3.activity.activity.JianSuoActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final JianSuoActivity activity;

    public SearchEditorActionListener(JianSuoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        JianSuoActivity a = activity;
        boolean handled = false;
        // 3 is EditorInfo.IME_ACTION_SEARCH; returning true marks the event as consumed, while
        // other actions return false and are left to the system.
        if (actionId == 3) {
            a.doSearch();
            handled = true;
        }

        return handled;
    }
}
