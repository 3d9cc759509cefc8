/*
 * Reacts to search text edits: the clear button shows only while there is text, and every change
 * asks the search presenter for suggestions on the full text, even when it is empty.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.tw.mp3.activity.activity.JianSuoActivity;
import com.tw.mp3.base.BaseActivity;

import app.presenter.YoutubeSearchPresenter;

public class SearchTextWatcher implements TextWatcher {
	public final JianSuoActivity activity;
	
	public SearchTextWatcher(JianSuoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}
	
	@Override
	public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		if (charSequence.length() == 0) {
			activity.mIvClearInput.setVisibility(View.INVISIBLE);
		} else {
			activity.mIvClearInput.setVisibility(View.VISIBLE);
		}
		// The presenter is read through the base activity type and cast to the search presenter
		// before suggestions load.
		BaseActivity baseActivity = activity;
		((YoutubeSearchPresenter) baseActivity.typedPresenter).loadSuggestions(charSequence.toString());
	}
	
	@Override
	public void afterTextChanged(Editable editable) {
	
	}
}
