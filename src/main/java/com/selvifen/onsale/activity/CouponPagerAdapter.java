package com.selvifen.onsale.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.s;

class CouponPagerAdapter extends s {

	final OnSaleLastActivity activity;

	public CouponPagerAdapter(OnSaleLastActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment a(int position) {
		return activity.fragments.get(position);
	}

	@Override
	public int b() {
		return activity.fragments.size();
	}

	@Override
	public CharSequence c(int position) {
		Fragment fragment = activity.fragments.get(position);
		return fragment.getArguments().getString("title");
	}

}
