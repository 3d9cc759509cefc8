/*
 * Handles a tab view click, using the view's Integer tag as the position. If the position differs
 * from the layout's e, setCurrentTab runs first and then N, if set, gets onTabSelect; otherwise N
 * gets onTabReselect.
 */
package app.tablayout.listener;

import android.view.View;

import com.flyco.tablayout.SegmentTabLayout;

public class SegmentTabClickListener implements View.OnClickListener
{
    public final SegmentTabLayout tabLayout;

    public SegmentTabClickListener(SegmentTabLayout layout)
    {
        tabLayout = layout;
    }

    @Override
    public void onClick(View v)
    {
        // The tag must be a non-null Integer; a null tag fails on unboxing.
        int position = (Integer) v.getTag();
        if (tabLayout.e != position)
        {
            tabLayout.setCurrentTab(position);
            if (tabLayout.N != null)
            {
                tabLayout.N.onTabSelect(position);
            }
        }
        else if (tabLayout.N != null)
        {
            tabLayout.N.onTabReselect(position);
        }
    }
}
