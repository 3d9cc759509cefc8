package app.ui.listener;

import com.tw.mp3.activity.activity.JianSuoActivity;

/**
 * Both callbacks are empty, and the activity argument is not kept.
 */
public class NoopPageChangeListener implements d.n0.a.e.b {
	
	public NoopPageChangeListener(JianSuoActivity activity) {
	
	}
	
	@Override
	public void a(int position) {
	
	}
	
	@Override
	public void b(int position) {
	
	}
}
