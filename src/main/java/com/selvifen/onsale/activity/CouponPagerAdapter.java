/*
 * Feeds the history screen's ViewPager from OnSaleLastActivity.fragments, so that list must be
 * built by initFragments before this adapter is attached.
 */
package com.selvifen.onsale.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class CouponPagerAdapter extends FragmentPagerAdapter {

	final OnSaleLastActivity activity;

	public CouponPagerAdapter(OnSaleLastActivity activity, FragmentManager fm) {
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
		Fragment fragment = activity.fragments.get(position);
		// The tab label comes from the "title" argument that initFragments puts on each fragment;
		// a fragment added without that argument would fail here.
		return fragment.getArguments().getString("title");
	}

}
