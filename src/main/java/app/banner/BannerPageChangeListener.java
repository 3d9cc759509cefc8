/*
 * Keeps the banner's pages layered by Z around the current page and shows the selected banner's
 * name. Pages are looked up in banner.viewPager by tag, so each page must be tagged with its
 * integer position. The centre page gets Z 3, and each step away lowers Z by one. onPageSelected
 * also reads the name from the fragment's banner list.
 */
package app.banner;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tw.mp3.activity.fragment.YoutubeFragment;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.mainbanner.YoutubeBannerView;

import app.ui.fragment.click.YoutubeBannerListener;

/**
 * 页面变化监听器
 */
public class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    public final YoutubeBannerView banner;

    public BannerPageChangeListener(YoutubeBannerView banner){
        this.banner=banner;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // findViewWithTag returns null for a position with no attached page, for example i-1 on
        // the first page. The exception that follows is caught, and every setZ after it in the
        // block is skipped.
        try{
            // Past the halfway point of a swipe, the centre moves to i+1, so the incoming page is
            // raised before onPageSelected fires. For example, i=4 and v=0.6 give tag 5 Z 3, and
            // tags 4 and 6 Z 2.
            if(v>0.5){
                banner.viewPager.findViewWithTag(i+1).setZ(3);
                banner.viewPager.findViewWithTag(i+2).setZ(2);
                banner.viewPager.findViewWithTag(i).setZ(2);
                banner.viewPager.findViewWithTag(i+3).setZ(1);
                banner.viewPager.findViewWithTag(i-1).setZ(1);
                banner.viewPager.findViewWithTag(i+4).setZ(0);
                banner.viewPager.findViewWithTag(i-2).setZ(0);
            }else{
                banner.viewPager.findViewWithTag(i).setZ(3);
                banner.viewPager.findViewWithTag(i+1).setZ(2);
                banner.viewPager.findViewWithTag(i-1).setZ(2);
                banner.viewPager.findViewWithTag(i+2).setZ(1);
                banner.viewPager.findViewWithTag(i-2).setZ(1);
                banner.viewPager.findViewWithTag(i+3).setZ(0);
                banner.viewPager.findViewWithTag(i-3).setZ(0);
            }
        }catch(Exception e){
        }
    }

    /**
     * 页面变化时调整各页层级并更新横幅名称
     */
    @Override
    public void onPageSelected(int i) {
        try{
            banner.viewPager.findViewWithTag(i).setZ(3);
            banner.viewPager.findViewWithTag(i+1).setZ(2);
            banner.viewPager.findViewWithTag(i-1).setZ(2);
            banner.viewPager.findViewWithTag(i+2).setZ(1);
            banner.viewPager.findViewWithTag(i-2).setZ(1);
            banner.viewPager.findViewWithTag(i+3).setZ(0);
            banner.viewPager.findViewWithTag(i-3).setZ(0);
        }catch(Exception e){

        }

        // The name update needs pageClickListener to be a YoutubeBannerListener, since the cast
        // reaches its fragment.
        if (banner.pageClickListener!=null){
            // The selected position wraps the same way as in a click: page 7 with 5 real items
            // reads banner index 2.
            int realPosition = i % banner.pagerAdapter.getRealCount();
            YoutubeFragment youtubeFragment= ((YoutubeBannerListener) banner.pageClickListener).fragment;
            TextView bannerName = youtubeFragment.mBannerName;
            if(bannerName!=null){
                String name = ((SongListEntity) youtubeFragment.findData.getBanner().get(realPosition)).getName();
                bannerName.setText(name);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
