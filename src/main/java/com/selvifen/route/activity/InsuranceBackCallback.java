package com.selvifen.route.activity;

import com.selvifen.activity.ClickAction;

/**
 * 点击时提交保险信息
 * 
 */
class InsuranceBackCallback implements ClickAction {

	final InsuranceActivity activity;

	InsuranceBackCallback(InsuranceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void perform() {
		activity.submitInsurance();
	}
}
