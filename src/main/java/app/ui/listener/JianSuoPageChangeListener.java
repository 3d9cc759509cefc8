/*
 * Loads data into one of six fragments held by the activity whenever the pager selects a page.
 * Page 0 maps to allFragment, and pages 1 to 5 map to firstFragment through fifthFragment.
 * loadData runs on every selection, including a return to a page already visited, and positions
 * above 5 do nothing. The scroll callbacks are left empty.
 */
package app.ui.listener;

import androidx.viewpager.widget.ViewPager;

import com.tw.mp3.activity.activity.JianSuoActivity;

public class JianSuoPageChangeListener implements ViewPager.OnPageChangeListener
{
    public final JianSuoActivity activity;

    public JianSuoPageChangeListener(JianSuoActivity activity) {this.activity = activity;}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        if (position==0){
            activity.allFragment.loadData();
        } else if (position==1){
            activity.firstFragment.loadData();
        } else if (position==2){
            activity.secondFragment.loadData();
        } else if (position==3){
            activity.thirdFragment.loadData();
        } else if (position==4){
            activity.fourthFragment.loadData();
        } else if (position==5){
            activity.fifthFragment.loadData();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }
}
