/*
 * Handles a tab view click, using the view's Integer tag as the position. If the position differs
 * from the layout's e, setCurrentTab runs first and then W, if set, gets onTabSelect; otherwise W
 * gets onTabReselect.
 */
package app.tablayout.listener;

import android.view.View;

import com.flyco.tablayout.CommonTabLayout;

public class CommonTabClickListener implements View.OnClickListener
{
    public final CommonTabLayout tabLayout;

    public CommonTabClickListener(CommonTabLayout layout)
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
            if (tabLayout.W != null)
            {
                tabLayout.W.onTabSelect(position);
            }
        }
        else if (tabLayout.W != null)
        {
            tabLayout.W.onTabReselect(position);
        }
    }
}
