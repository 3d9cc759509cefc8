package app.ui.fragment.click;

import com.tw.mp3.activity.fragment.MainFragment;

/**
 * Holds only a fragment reference; this class declares no methods.
 */
public class MainFragmentCallback implements d.s.a.d.a {
    public final MainFragment fragment;

    public MainFragmentCallback(MainFragment fragment) {
        this.fragment = fragment;
    }
}
