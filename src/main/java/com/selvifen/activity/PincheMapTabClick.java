/*
 * Map tab click: shows a short toast, then shows pager page 0. The current-item check ends the
 * round trip with PincheTabPageListener clicking this tab.
 */
package com.selvifen.activity;

import android.view.View;
import android.widget.Toast;

class PincheMapTabClick implements View.OnClickListener {
	final PincheActivity activity;
	PincheMapTabClick(PincheActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Toast.makeText(activity, "地图", Toast.LENGTH_SHORT).show();
		if (activity.viewPager.getCurrentItem() != 0) {
			activity.viewPager.setCurrentItem(0);
		}
	}
}
