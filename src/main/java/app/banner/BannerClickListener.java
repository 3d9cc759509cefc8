/*
 * Opens MySonglistDetailsActivity for the banner entry that was tapped. onClick reads the
 * adapter's clickListener and casts it to YoutubeBannerListener to reach its YoutubeFragment. It
 * then builds an Intent carrying that fragment's banner item and starts it through
 * startFragmentActivity.
 */
package app.banner;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.safedk.android.utils.Logger;
import com.tw.mp3.activity.activity.MySonglistDetailsActivity;
import com.tw.mp3.activity.fragment.YoutubeFragment;
import com.tw.mp3.mainbanner.YoutubeBannerView;

import app.ui.fragment.click.YoutubeBannerListener;

/**
 * 轮播视图 页面点击监听器
 */
public final class BannerClickListener implements View.OnClickListener {
    public final YoutubeBannerView.LoopPagerAdapter adapter;
    public final int position;

    public BannerClickListener(YoutubeBannerView.LoopPagerAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        YoutubeBannerView.LoopPagerAdapter loopPagerAdapter = this.adapter;
        int i = this.position;
        // With no clickListener set, a tap does nothing. The listener must be a
        // YoutubeBannerListener, or the cast throws ClassCastException.
        if (loopPagerAdapter.clickListener != null) {
            YoutubeBannerListener youtubeBannerListener = (YoutubeBannerListener) loopPagerAdapter.clickListener;
            YoutubeFragment youtubeFragment = youtubeBannerListener.fragment;
            // The pager position can exceed the list size, so i % getRealCount() wraps it back
            // into range. For example, position 7 with getRealCount() 5 picks index 2. A real
            // count of 0 makes the int modulo throw ArithmeticException.
            Intent putExtra = new Intent(youtubeBannerListener.fragment.requireActivity(), MySonglistDetailsActivity.class)
                    .putExtra("INTENT_KEY", 2)
                    .putExtra("INTENT_KEY2", (Parcelable) youtubeBannerListener.fragment.findData.getBanner().get(i % loopPagerAdapter.getRealCount()));
            startFragmentActivity(youtubeFragment, putExtra);
        }

    }

    public static void startFragmentActivity(Fragment fragment, Intent intent){
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns before anything is started.
        if(intent == null){return;}
        fragment.startActivity(intent);
    }
}
