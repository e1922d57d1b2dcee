/*
 * Fragment pager adapter that serves the activity's fragments list directly, so page order and
 * count follow that list.
 */
package com.selvifen.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class MyJourneyPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	final MyJourneyActivity activity;
	public MyJourneyPagerAdapter(MyJourneyActivity activity, FragmentManager fm) {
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
}
