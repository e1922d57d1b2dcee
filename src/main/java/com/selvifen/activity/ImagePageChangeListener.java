/*
 * Updates the image viewer's page indicator text whenever a page is selected; the scroll callbacks
 * do nothing.
 */
package com.selvifen.activity;

import android.support.v4.view.ViewPager;

import com.selvifen.R;

class ImagePageChangeListener  implements ViewPager.OnPageChangeListener {
	final ImagePagerActivity activity;
	
	ImagePageChangeListener(ImagePagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int pos) {
		// The shown index is one-based: selecting position 2 in a 5-image adapter formats
		// viewpager_indicator with 3 and 5.
		String text = activity.getString(R.string.viewpager_indicator,	
                pos + 1, activity.adapterHolder.getAdapter().getCount());
		activity.indicatorText.setText(text);
	}
}
