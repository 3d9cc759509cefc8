/*
 * Handles a click on a tab view by finding its index among d_4's children and moving c to that
 * index, then calling onTabSelect on R. When c already shows that index, R gets onTabReselect
 * instead. A view that is not a child of d_4 gives -1, and the click is ignored.
 */
package app.tablayout.listener;

import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;

public class SlidingTabClickListener implements View.OnClickListener
{
    public final SlidingTabLayout tabLayout;

    public SlidingTabClickListener(SlidingTabLayout layout)
    {
        tabLayout = layout;
    }

    @Override
    public void onClick(View v)
    {
        int position = tabLayout.d_4.indexOfChild(v);
        if ((position != -1))
        {
            if (tabLayout.c.getCurrentItem() != position)
            {
                // When O is true, setCurrentItem gets false as its second argument; otherwise the
                // one-argument form is used.
                if (tabLayout.O)
                {
                    tabLayout.c.setCurrentItem(position, false);
                }
                else
                {
                    tabLayout.c.setCurrentItem(position);
                }
                if (null != tabLayout.R)
                {
                    tabLayout.R.onTabSelect(position);
                }
            }
            else
            {
                if (null != tabLayout.R)
                {
                    tabLayout.R.onTabReselect(position);
                }
            }
        }
    }
}
