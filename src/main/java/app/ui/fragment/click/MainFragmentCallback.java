/*
 * Keeps a MainFragment reference as a BannerHost; the class body defines only the constructor.
 */
package app.ui.fragment.click;

import com.tw.mp3.activity.fragment.MainFragment;

import app.banner.holder.BannerHost;

public class MainFragmentCallback implements BannerHost {
    public final MainFragment fragment;

    public MainFragmentCallback(MainFragment fragment) {
        this.fragment = fragment;
    }
}
