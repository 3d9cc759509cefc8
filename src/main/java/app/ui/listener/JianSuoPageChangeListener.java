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
        // Only the fragment for the selected page reloads. Positions 0 to 5 map to allFragment
        // through fifthFragment; any other position does nothing. A new page needs its own branch.
        if (position==0){
            activity.allFragment.refreshData();
        } else if (position==1){
            activity.firstFragment.refreshData();
        } else if (position==2){
            activity.secondFragment.refreshData();
        } else if (position==3){
            activity.thirdFragment.refreshData();
        } else if (position==4){
            activity.fourthFragment.refreshData();
        } else if (position==5){
            activity.fifthFragment.refreshData();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }
}
