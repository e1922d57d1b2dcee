package com.selvifen.activity;

import android.support.v4.app.Fragment;

class EvaluateMinePagerAdapter extends android.support.v4.app.s {
	final EvaluateMineActivity activity;
	
	public EvaluateMinePagerAdapter(EvaluateMineActivity activity, android.support.v4.app.l fm) {
		super(fm);
		this.activity = activity;
	}

	// fragment shown on the given page
	@Override
	public Fragment a(int position) {
		return activity.fragments.get(position);
	}

	// number of pages
	@Override
	public int b() {
		return activity.fragments.size();
	}
}
