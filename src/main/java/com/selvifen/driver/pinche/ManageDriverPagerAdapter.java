/*
 * Supplies the activity's fragment list to its ViewPager. It records the most recently requested
 * fragment on the activity. The first time the visible page's fragment is requested, it marks that
 * fragment as current and posts message 0 to the activity's handler to trigger loading.
 */
package com.selvifen.driver.pinche;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.selvifen.fragment.BaseFragment;

class ManageDriverPagerAdapter extends android.support.v4.app.FragmentPagerAdapter
{
    final ManageDriverPincheActivity activity;
    private boolean firstLoad = true;

    public ManageDriverPagerAdapter(ManageDriverPincheActivity activity, FragmentManager fm)
    {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int index)
    {
        // Overwritten on every getItem call, so it holds the last fragment requested, not
        // necessarily the visible one.
        activity.baseFragment = (BaseFragment) activity.fragments.get(index);

        // 首次创建当前页的Fragment时，通过Handler通知它加载数据
        if (firstLoad && activity.viewPager.getCurrentItem() == index)
        {
            activity.currentBaseFragment = activity.baseFragment;
            // Sending a message defers loading until after getItem returns and the fragment is set
            // up.
            activity.handler.sendEmptyMessage(0);
            // Cleared so later getItem calls never post again. For example, with item 0 showing,
            // getItem(0) posts once, and a later getItem(1) for an offscreen page does not.
            firstLoad = false;
        }
        return activity.baseFragment;
    }

    @Override
    public int getCount()
    {
        return activity.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        activity.currentFragment = activity.fragments.get(position);
        // Every fragment must carry arguments with a "title" string; null arguments would throw
        // here.
        return activity.currentFragment.getArguments().getString("title");
    }
}
