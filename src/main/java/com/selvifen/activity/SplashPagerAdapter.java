/*
 * Pager adapter over the splash activity's prebuilt page views: each page object is the view
 * itself, added to and removed from the container as the pager asks.
 */
package com.selvifen.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class SplashPagerAdapter extends PagerAdapter {
	final SplashActivity activity;
	
	SplashPagerAdapter(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(activity.pageViews.get(position));
		return activity.pageViews.get(position);
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(activity.pageViews.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the same view it adds, so identity comparison is enough.
		return view == object;
	}

	@Override
	public int getCount() {
		return activity.pageViews.size();
	}
}
