/*
 * Fragment pager adapter that serves the activity's fragments list as pages. Each tab title comes
 * from the fragment's "title" argument, so every fragment needs arguments with that key.
 */
package com.selvifen.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class OnSaleLastPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	final OnSaleLastActivity activity;
	public OnSaleLastPagerAdapter(OnSaleLastActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		return activity.fragments.get(position);
	}

	@Override
	public int getCount() {
		return activity.fragments.size();
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		return activity.fragments.get(position).getArguments().getString("title");
    }
}
