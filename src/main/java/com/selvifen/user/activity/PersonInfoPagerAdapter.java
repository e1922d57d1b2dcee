/*
 * Pager adapter that serves the fragment list of the person-info activity one page at a time and
 * takes each tab title from the fragment's arguments.
 */
package com.selvifen.user.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class PersonInfoPagerAdapter extends android.support.v4.app.FragmentPagerAdapter
{
    final PersonInfoActivity activity;
    
    public PersonInfoPagerAdapter(PersonInfoActivity activity, FragmentManager fm)
    {
        super(fm);
        this.activity = activity;
    }
    
    @Override
    public Fragment getItem(int index)
    {
        // Item lookup and page count both read activity.fragments, so the list must not change
        // without notifying the adapter.
        return activity.fragments.get(index);
    }
    
    @Override
    public int getCount()
    {
        return activity.fragments.size();
    }
    
    @Override
    public CharSequence getPageTitle(int index)
    {
        // Each fragment must carry an arguments bundle that holds a title string.
        return activity.fragments.get(index).getArguments().getString("title");
    }
}
