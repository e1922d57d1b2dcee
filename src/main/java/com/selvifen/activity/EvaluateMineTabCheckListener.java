/*
 * Moves the view pager when a tab radio button is checked: rb_0 shows page 0, rb_1 shows page 1,
 * and any other id is ignored.
 */
package com.selvifen.activity;

import android.widget.RadioGroup;

import com.selvifen.R;

class EvaluateMineTabCheckListener implements RadioGroup.OnCheckedChangeListener {
	final EvaluateMineActivity activity;
	
	EvaluateMineTabCheckListener(EvaluateMineActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
	    switch (checkedId) {
	        case R.id.rb_0:
	            // Skipping when the pager is already on this page avoids a redundant move, for
	            // example when the page listener checked this button after a swipe.
	            if (activity.viewPager.getCurrentItem() != 0)
	                activity.viewPager.setCurrentItem(0);
	            break;
	        case R.id.rb_1:
	            if (activity.viewPager.getCurrentItem() != 1)
	                activity.viewPager.setCurrentItem(1);
	            break;
	    }
	}
}
