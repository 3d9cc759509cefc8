/*
 * Keeps a YoutubeFragment reference as a YoutubeBannerView page-click listener; the class body
 * defines only the constructor.
 */
package app.ui.fragment.click;

import com.tw.mp3.activity.fragment.YoutubeFragment;
import com.tw.mp3.mainbanner.YoutubeBannerView;

public class YoutubeBannerListener implements YoutubeBannerView.OnPageClickListener {
    public final YoutubeFragment fragment;

    public YoutubeBannerListener(YoutubeFragment fragment) {
        this.fragment = fragment;
    }
}
