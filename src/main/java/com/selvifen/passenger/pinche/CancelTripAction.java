/*
 * Click action on the driver-found screen. It opens a yes/no dialog asking whether to cancel the
 * ride, and a yes answer is handled by CancelTripConfirmCallback.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.activity.ClickAction;
import com.selvifen.util.DialogUtil;

/**
 * 乘客主动取消顺风车 ---点击取消 -----弹框确认取消
 */
class CancelTripAction implements ClickAction{
	final DriverFoundActivity activity;
	CancelTripAction(DriverFoundActivity activity){
		this.activity = activity;
	}
	@Override
	public void perform() {
		DialogUtil.showConfirmDialog(activity, "您确定要取消顺风车？", null, "是", "否", new CancelTripConfirmCallback(this));
	}
}
