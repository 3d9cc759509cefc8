/*
 * Manages the keyboard and suggestions when the search field's focus changes: losing focus hides
 * the soft keyboard from the field's window, and gaining focus loads suggestions for the current
 * text.
 */
package app.ui.listener;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.tw.mp3.activity.activity.JianSuoActivity;

public final class SearchFocusListener implements View.OnFocusChangeListener {
	
	public final JianSuoActivity activity;
	
	public SearchFocusListener(JianSuoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if (!hasFocus) {
			// Any exception from the keyboard calls is caught and ignored.
			try {
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(activity.rootView, InputMethodManager.SHOW_FORCED);
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			} catch (Exception e) {
				
			}
		} else {
			// Suggestions load only when both the presenter and the field's text are present.
			if (activity.typedPresenter != null && activity.mEtView.getText() != null)
				activity.typedPresenter.loadSuggestions(activity.mEtView.getText().toString());
		}
	}
}
