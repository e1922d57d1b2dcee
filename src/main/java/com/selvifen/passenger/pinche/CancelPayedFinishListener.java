/*
 * Finish action that closes the CancelAfterPayedActivity passed in at construction whenever
 * execute is called.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.activity.FinishAction;

/**
 * 关闭支付后取消行程页面
 */
class CancelPayedFinishListener implements FinishAction{
	final CancelAfterPayedActivity activity;
	CancelPayedFinishListener(CancelAfterPayedActivity activity){
		this.activity = activity;
	}
	@Override
	public void execute() {
		activity.finish();
	}
	
}
