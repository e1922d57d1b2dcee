/*
 * Click action that opens DriverReleaseRouteActivity from the alert settings screen, building an
 * explicit intent from that activity's context.
 */
package com.selvifen.activity;

import android.content.Intent;

import com.selvifen.route.activity.DriverReleaseRouteActivity;

class AlertSettingRouteListener implements ClickAction {
	final AlertSettingActivity activity;
	
	AlertSettingRouteListener(AlertSettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void perform() {
		Intent intent = new Intent(activity.getActivity(), DriverReleaseRouteActivity.class);
		activity.startActivity(intent);
	}
}
