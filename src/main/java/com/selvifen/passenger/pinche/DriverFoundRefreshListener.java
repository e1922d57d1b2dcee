/*
 * Finish callback that, when run, makes the driver-found screen query its route status again.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.view.FinishCallback;

class DriverFoundRefreshListener implements FinishCallback{
	final DriverFoundActivity activity;
	DriverFoundRefreshListener(DriverFoundActivity activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.queryRouteStatus();
	}
}
