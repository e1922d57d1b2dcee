/*
 * Supplies the activity's fragments list to the ViewPager, and uses the first request for the
 * current page to start that page's initial data load.
 */
package com.selvifen.freeride.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selvifen.fragment.BaseFragment;

class FreeRidePagerAdapter extends FragmentPagerAdapter {
    final FreeRideActivity activity;
    public FreeRidePagerAdapter(FreeRideActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // The cast needs every fragment in the list to be a BaseFragment.
        activity.pageFragment = (BaseFragment) activity.fragments.get(position);
        // firstSelect limits this to one time per adapter; the load is posted rather than run
        // inline, so it happens after getItem returns.
        if (firstSelect && activity.viewPager.getCurrentItem() == position) {
            activity.selectedFragment = activity.pageFragment;
            activity.fragmentHandler.sendEmptyMessage(0);
            firstSelect = false;
        }

        return activity.pageFragment;
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    private boolean firstSelect = true;

    @Override
    public CharSequence getPageTitle(int position) {
        activity.titleFragment = activity.fragments.get(position);
        // Needs each fragment to carry arguments with a "title" entry, which setupViewPager
        // provides.
        String title = activity.titleFragment.getArguments().getString("title");
        return title;
    }
}
