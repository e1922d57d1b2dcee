/*
 * Detail tab click: shows a short toast, then shows pager page 1. The current-item check ends the
 * round trip with PincheTabPageListener clicking this tab.
 */
package com.selvifen.activity;

import android.view.View;
import android.widget.Toast;

class PincheDetailTabClick implements View.OnClickListener {
	final PincheActivity activity;
	PincheDetailTabClick(PincheActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Toast.makeText(activity, "详情", Toast.LENGTH_SHORT).show();
		if (activity.viewPager.getCurrentItem() != 1) {
			activity.viewPager.setCurrentItem(1);
		}
	}
}
