/*
 * Finish action that closes the DriverFoundActivity given at construction each time execute is
 * called.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.activity.FinishAction;

/**
 * 关闭司机已找到页面
 */
class DriverFoundFinishListener implements FinishAction{
	final DriverFoundActivity activity;
	DriverFoundFinishListener(DriverFoundActivity activity){
		this.activity =  activity;
	}
	@Override
	public void execute() {
		activity.finish();
	}

}
