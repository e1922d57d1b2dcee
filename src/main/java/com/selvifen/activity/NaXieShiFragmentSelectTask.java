/*
 * Posted task that calls loadData on the activity's otherFragment, if it is set, reaching the
 * activity through the pager adapter.
 */
package com.selvifen.activity;

class NaXieShiFragmentSelectTask implements Runnable {
	final NaXieShiPagerAdapter pagerAdapter;
	NaXieShiFragmentSelectTask(NaXieShiPagerAdapter pagerAdapter) {
		this.pagerAdapter = pagerAdapter;
	}
	@Override
	public void run() {
		if (pagerAdapter.activity.otherFragment != null)  {
			pagerAdapter.activity.otherFragment.loadData();
		}
	}
}
