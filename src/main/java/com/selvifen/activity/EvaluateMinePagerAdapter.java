/*
 * Fragment pager adapter that serves pages straight from the activity's fragments list, so page
 * count and order follow that list.
 */
package com.selvifen.activity;

import android.support.v4.app.Fragment;

class EvaluateMinePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	final EvaluateMineActivity activity;
	
	public EvaluateMinePagerAdapter(EvaluateMineActivity activity, android.support.v4.app.FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	// fragment shown on the given page
	@Override
	public Fragment getItem(int position) {
		// Position must be below fragments.size(); there is no bounds check here.
		return activity.fragments.get(position);
	}

	// number of pages
	@Override
	public int getCount() {
		return activity.fragments.size();
	}
}
