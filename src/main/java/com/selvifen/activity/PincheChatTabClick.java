/*
 * Chat tab click: shows a short toast, then shows pager page 2. The current-item check ends the
 * round trip with PincheTabPageListener clicking this tab.
 */
package com.selvifen.activity;

import android.view.View;
import android.widget.Toast;

class PincheChatTabClick implements View.OnClickListener {
	final PincheActivity activity;
	PincheChatTabClick(PincheActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Toast.makeText(activity, "聊天", Toast.LENGTH_SHORT).show();
		if (activity.viewPager.getCurrentItem() != 2) {
			activity.viewPager.setCurrentItem(2);
		}
	}
}
