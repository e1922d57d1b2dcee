/*
 * Fragment pager adapter over the activity's fragments list. It also records on the activity the
 * fragment it last created and the fragment whose title it last read, and it starts the first data
 * load.
 */
package com.selvifen.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.selvifen.banner.UiUtils;
import com.selvifen.fragment.BaseFragment;

class NaXieShiPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	final NaXieShiActivity activity;
	public NaXieShiPagerAdapter(NaXieShiActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		// This is overwritten on every getItem call, so it holds the last fragment created.
		activity.shownFragment = (BaseFragment) activity.fragments.get(position);
		// A lazy load.
		// For the first time.
		if (activity.initialSelect && activity.viewPager.getCurrentItem() == position) {
			activity.otherFragment = activity.shownFragment;
			// The load is handed to UiUtils.post instead of running inside getItem.
			UiUtils.post(new NaXieShiFragmentSelectTask(this));
			activity.initialSelect = false;
		}
		return activity.fragments.get(position);
	}

	@Override
	public int getCount() {
		return activity.fragments.size();
	}
	
	@Override
	public CharSequence getPageTitle(int position) {  
		// Every title lookup also sets currentFragment. Each fragment needs arguments holding a
		// "title" string.
		activity.currentFragment = activity.fragments.get(position);
        return activity.currentFragment.getArguments().getString("title");
    }
}
