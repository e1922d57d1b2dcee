/*
 * Click action that simply hands the submit request to the insurance activity's submitInsurance
 * method.
 */
package com.selvifen.route.activity;

import com.selvifen.activity.ClickAction;

/**
 * 点击时提交保险信息
 * 
 */
class InsuranceSubmitAction implements ClickAction {

	final InsuranceActivity activity;

	InsuranceSubmitAction(InsuranceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void perform() {
		activity.submitInsurance();
	}
}
