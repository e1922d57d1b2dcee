/*
 * Keeps the two-button tab group in step with the view pager: when a page is selected, the
 * matching radio button is checked.
 */
package com.selvifen.activity;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

class EvaluateMinePageChangeListener implements ViewPager.OnPageChangeListener {
	final EvaluateMineActivity activity;
	
	EvaluateMinePageChangeListener(EvaluateMineActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageSelected(int position) {
		// Page 0 checks the first button and every other position the second; if
		// EvaluateMineTabCheckListener is attached to the group, its current-item test keeps that
		// check from moving the pager again.
		if (position == 0) {
		    ((RadioButton) activity.tabGroup.getChildAt(0)).setChecked(true);
		 } else {
		    ((RadioButton) activity.tabGroup.getChildAt(1)).setChecked(true);
		 }
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
}
