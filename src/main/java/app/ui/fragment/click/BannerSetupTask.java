package app.ui.fragment.click;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.view.CBLoopViewPager;
import com.tw.mp3.activity.fragment.MainFragment;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.FindEntity;
import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.ArrayList;
import java.util.List;

import tw.free.music.downloader.mp3.download.R;

/**
 * Builds the banner from findEntity. Nothing happens when the banner list is empty.
 */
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
            int ad_review = BaseApp.getInstance().getConfig().getAd_review();
            boolean canLoop = true;
            // the promotion is shown as the second banner
            if (ad_review != 0 && BaseApp.getInstance().getConfig().getPromotion() != 0 && BaseApp.getInstance().getConfig().getPromotion_val() != null) {
                SongListEntity entity = new SongListEntity();
                entity.setPic(BaseApp.getInstance().getConfig().getPromotion_val().getBanner_pic());
                entity.setName(BaseApp.getInstance().getConfig().getPromotion_val().getPackagename());
                // Inserting at index 1 changes the list returned by getBanner, and with a single
                // banner it lands at the end. The same list goes to the click listener, so click
                // positions include the promotion.
                banners.add(1, entity);
            }
            if (fragment.mBgabanner != null) {
                // pics follows banners index for index, so a page position maps straight to its
                // entity.
                ArrayList pics = new ArrayList<>();
                for (int i = 0; i < banners.size(); i++) {
                    pics.add(banners.get(i).getPic());
                }
                // sets the pages, the indicator and the looping on the banner
                ConvenientBanner bannerView = fragment.mBgabanner;
                BannerHolderCreator holderCreator = new BannerHolderCreator(fragment);
                bannerView.b = pics;
                d.s.a.b.a pageAdapter = bannerView.e = new d.s.a.b.a<>(holderCreator, pics, bannerView.k);
                bannerView.f.setAdapter(pageAdapter);
                int[] indicators = bannerView.c;
                if (indicators != null) {
                    bannerView.a(indicators);
                }
                // k still holds its earlier value here. It is set from canLoop further down, and
                // this count is computed again after that.
                bannerView.l.b = bannerView.k ? bannerView.b.size() : 0;
                d.s.a.c.c scaleHelper = bannerView.l;
                CBLoopViewPager viewPager = bannerView.f;
                if (viewPager != null) {
                    scaleHelper.a = viewPager;
                    viewPager.addOnScrollListener(new d.s.a.c.a(scaleHelper, viewPager));
                    scaleHelper.a.getViewTreeObserver().addOnGlobalLayoutListener(new d.s.a.c.b(scaleHelper));
                    scaleHelper.c.a(viewPager);
                }
                bannerView.a(new int[]{R.drawable.nr, R.drawable.nq});
                BannerItemClickListener itemClickListener = new BannerItemClickListener(fragment, banners);
                bannerView.e.e_4 = itemClickListener;
                // The count is taken after the promotion insert, so one banner plus a promotion
                // still loops.
                if (banners.size() <= 1) {
                    canLoop = false;
                }
                bannerView.k = canLoop;
                bannerView.e.d_4 = canLoop;
                bannerView.f.getAdapter().notifyDataSetChanged();
                int[] currentIndicators = bannerView.c;
                if (currentIndicators != null) {
                    bannerView.a(currentIndicators);
                }
                bannerView.l.c(bannerView.k ? bannerView.b.size() : 0);
                bannerView.b(bannerView.h);
            }
        }
    }


}
