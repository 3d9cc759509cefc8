/*
 * Fills the fragment's ConvenientBanner from the banner entries of a FindEntity when run, and does
 * nothing if the list is empty or the fragment has no banner view. It may first insert a promotion
 * entry taken from the app config. It then builds a parallel list of pictures and installs a new
 * BannerAdapter that uses MainFragmentCallback to create pages. It wires the banner's loop helper
 * to the pager and attaches a FragmentListHolder built on the same entry list for clicks. Finally
 * it fixes whether the banner loops, refreshes the adapter, scrolls to the start page and starts
 * auto-turning.
 */
package app.ui.fragment.click;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.view.CBLoopViewPager;

import app.banner.adapter.BannerAdapter;
import app.banner.listener.LayoutListener;
import app.banner.listener.LoopScrollListener;
import app.banner.listener.PagerHelper;
import com.tw.mp3.activity.fragment.MainFragment;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.FindEntity;
import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.ArrayList;
import java.util.List;

import tw.free.music.downloader.mp3.download.R;

public final class BannerSetupTask implements Runnable {
    public final MainFragment mainFragment;
    public final FindEntity findEntity;

    public BannerSetupTask(MainFragment mainFragment, FindEntity findEntity) {
        this.mainFragment = mainFragment;
        this.findEntity = findEntity;
    }

    @Override
    public final void run() {
        MainFragment fragment = mainFragment;
        List<SongListEntity> banners = findEntity.getBanner();
        if (banners.size() != 0) {
            int ad_review = BaseApp.getInstance().getAppConfig().getAd_review();
            // Looping starts enabled and is cleared further down only when fewer than two entries
            // remain after the promotion step.
            boolean canLoop = true;
            // the promotion is shown as the second banner
            if (ad_review != 0 && BaseApp.getInstance().getAppConfig().getPromotion() != 0 && BaseApp.getInstance().getAppConfig().getPromotion_val() != null) {
                // The promotion entry carries only a picture and the package name as its name.
                // Because the list is known to be non-empty here, add(1, …) is always in range;
                // with a single banner it appends, so the promotion becomes the second of two
                // entries.
                SongListEntity entity = new SongListEntity();
                entity.setPic(BaseApp.getInstance().getAppConfig().getPromotion_val().getBanner_pic());
                entity.setName(BaseApp.getInstance().getAppConfig().getPromotion_val().getPackagename());
                banners.add(1, entity);
            }
            if (fragment.mBgabanner != null) {
                // One picture per entry, in the same order as banners, so the click holder built
                // below receives the list in the same order as the pages.
                ArrayList pics = new ArrayList<>();
                for (int i = 0; i < banners.size(); i++) {
                    pics.add(banners.get(i).getPic());
                }
                // sets the pages, the indicator and the looping on the banner
                ConvenientBanner bannerView = fragment.mBgabanner;
                MainFragmentCallback holderCreator = new MainFragmentCallback(fragment);
                bannerView.datas = pics;
                // The adapter is built with the banner's current canLoop value, which is only
                // settled further down; the later notifyDataSetChanged is what makes the final
                // value take effect.
                BannerAdapter pageAdapter = bannerView.pageAdapter = new BannerAdapter<>(holderCreator, pics, bannerView.canLoop);
                bannerView.viewPager.setAdapter(pageAdapter);
                int[] indicators = bannerView.pageIndicatorId;
                if (indicators != null) {
                    bannerView.setPageIndicator(indicators);
                }
                // The start index is the number of pictures when looping and 0 otherwise; for
                // example, three pictures with looping give 3.
                bannerView.loopScaleHelper.position = bannerView.canLoop ? bannerView.datas.size() : 0;
                PagerHelper scaleHelper = bannerView.loopScaleHelper;
                CBLoopViewPager viewPager = bannerView.viewPager;
                // The scroll listener, the global layout listener and the helper's scroller are
                // attached only when a pager exists; the helper keeps the pager as its own
                // reference.
                if (viewPager != null) {
                    scaleHelper.pager = viewPager;
                    viewPager.addOnScrollListener(new LoopScrollListener(scaleHelper, viewPager));
                    scaleHelper.pager.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(scaleHelper));
                    scaleHelper.scroller.attachToRecyclerView(viewPager);
                }
                // This replaces whatever indicator the earlier call applied with these two
                // drawables, which the later re-apply then uses again.
                bannerView.setPageIndicator(new int[]{R.drawable.nr, R.drawable.nq});
                FragmentListHolder itemClickListener = new FragmentListHolder(fragment, banners);
                bannerView.pageAdapter.clickListener = itemClickListener;
                // For example, one banner and no promotion gives size 1 and no looping, while one
                // banner plus the promotion gives size 2, which loops.
                if (banners.size() <= 1) {
                    canLoop = false;
                }
                bannerView.canLoop = canLoop;
                bannerView.pageAdapter.loop = canLoop;
                // The refresh runs after both the banner and the adapter have the final loop flag,
                // so the pages are rebuilt under it before the indicator and start index are set
                // again.
                bannerView.viewPager.getAdapter().notifyDataSetChanged();
                int[] currentIndicators = bannerView.pageIndicatorId;
                if (currentIndicators != null) {
                    bannerView.setPageIndicator(currentIndicators);
                }
                // The start index is recomputed with the final canLoop, so a single-entry banner
                // lands on 0 even if it was built with looping enabled.
                bannerView.loopScaleHelper.scrollToPositionSafe(bannerView.canLoop ? bannerView.datas.size() : 0);
                bannerView.startTurning(bannerView.autoTurningTime);
            }
        }
    }


}
