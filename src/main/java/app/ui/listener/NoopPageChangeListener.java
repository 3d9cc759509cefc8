/*
 * Gives the search screen a tab listener that ignores both selection and reselection; the activity
 * passed to the constructor is not stored.
 */
package app.ui.listener;

import com.tw.mp3.activity.activity.JianSuoActivity;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class NoopPageChangeListener implements OnTabSelectListener {
	
	public NoopPageChangeListener(JianSuoActivity activity) {
	
	}
	
	@Override
	public void onTabReselect(int position) {
	
	}
	
	@Override
	public void onTabSelect(int position) {
	
	}
}
