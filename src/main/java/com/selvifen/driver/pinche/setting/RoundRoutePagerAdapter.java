package com.selvifen.driver.pinche.setting;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 出发/返回两页路线设置
 */
class RoundRoutePagerAdapter extends PagerAdapter {
	final RoundRouteReceiveSettingActivity activity;

	RoundRoutePagerAdapter(RoundRouteReceiveSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.pages == null ? 0 : activity.pages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return activity.tabTitles[position];
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page = activity.pages.get(position);
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

}
