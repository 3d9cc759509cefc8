/*
 * Backs a ViewPager with a list of BaseMvpFragment pages, which may be titled by CustomTabEntity
 * items for the flyco tab layout. Count and items come straight from the fragments list, which is
 * held by reference. To change pages, the caller edits that list and notifies the adapter, and the
 * pager then looks up each page again.
 */
package app.ui.listener3;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base.BaseMvpFragment;

import com.flyco.tablayout.listener.CustomTabEntity;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    public FragmentManager fragmentManager;
    public List<BaseMvpFragment> fragments;
    public ArrayList<CustomTabEntity> tabItems;

    // POSITION_NONE, so pages are rebuilt on every data change
    @Override
    public int getItemPosition(Object obj) {
        return -2;
    }

    // Pages are intentionally not destroyed
    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance. FragmentPagerAdapter calls this only when its
        // FragmentManager holds no fragment yet for the position.
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With tab items, tabItems must be at least as long as fragments, or this index throws.
        // Without them the superclass title is used.
        if (this.tabItems != null) {
            return this.tabItems.get(position).getTabTitle();
        }
        return super.getPageTitle(position);
    }

    /**
     * This form leaves tabItems null, so getPageTitle falls back to the superclass.
     */
    public TabPagerAdapter(FragmentManager fm, List<BaseMvpFragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
    }

    /**
     * The tab list is not copied, so titles follow later edits made to it.
     */
    public TabPagerAdapter(FragmentManager fm, List<BaseMvpFragment> fragments, ArrayList<CustomTabEntity> tabItems) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
        this.tabItems = tabItems;
    }

}
