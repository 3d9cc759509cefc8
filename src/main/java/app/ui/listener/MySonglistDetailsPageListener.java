package app.ui.listener;

import com.tw.mp3.activity.activity.MySonglistDetailsPagerActivity;

public class MySonglistDetailsPageListener implements d.n0.a.e.b {
    public final MySonglistDetailsPagerActivity activity;

    public MySonglistDetailsPageListener(MySonglistDetailsPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(int position) {
        // Moves mPager to the selected position. The other callback, a(int), is left empty and
        // does nothing.
        activity.mPager.setCurrentItem(position);
    }

    @Override
    public void a(int position) {

    }
}
