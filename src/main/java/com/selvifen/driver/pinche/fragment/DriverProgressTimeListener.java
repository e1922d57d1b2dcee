/*
 * Turns minute ticks into display changes on the progress fragment. Two fragment flags, firstLoad
 * and needRefresh, are cleared after use, so each display switch happens once until its flag is
 * set true again.
 */
package com.selvifen.driver.pinche.fragment;

import com.selvifen.util.LogUtil2;
import com.selvifen.view.TimeTickListener;

class DriverProgressTimeListener implements TimeTickListener {


	@Override
	public void onMinutes(long minutes) {
		LogUtil2.logDebug("==", minutes + "");
		// From 0 to 29 minutes, the running status is shown once, guarded by firstLoad.
		if (0 <= minutes && minutes < 30) {
			LogUtil2.logDebug("==", "30分钟内");
			if(fragment.firstLoad){				
				fragment.showRunningStatus();
				fragment.firstLoad = false;
			}
		} else if (minutes > 30) {
			LogUtil2.logDebug("==", "30分钟外");
			if(fragment.needRefresh){
				fragment.showWaitingText();
				fragment.needRefresh = false;
			}
		}else{
			//小于0或等于30
			//重新加载数据
			fragment.loadData();
		}

	}

	@Override
	public void onSeconds(long seconds) {
	}
	DriverProgressTimeListener(DriverProgressStatusFragment fragment) {
		this.fragment = fragment;
	}
	final DriverProgressStatusFragment fragment;
}
