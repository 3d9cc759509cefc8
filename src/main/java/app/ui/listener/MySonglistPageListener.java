package app.ui.listener;

import com.tw.mp3.activity.activity.MySonglistActivity;

public class MySonglistPageListener implements d.n0.a.e.b {
    public final MySonglistActivity activity;

    public MySonglistPageListener(MySonglistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(int position) {
        // Moves mPager to the given position. The other callback, a(int), does nothing.
        activity.mPager.setCurrentItem(position);
    }

    @Override
    public void a(int position) {

    }
}
