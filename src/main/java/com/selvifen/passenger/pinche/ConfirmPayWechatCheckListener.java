/*
 * Keeps the WeChat option exclusive on the pay screen: checking it clears the Alipay and Baidu
 * radios.
 */
package com.selvifen.passenger.pinche;

import android.widget.CompoundButton;

/**
 * 选中后取消其他支付方式
 */
class ConfirmPayWechatCheckListener implements CompoundButton.OnCheckedChangeListener{
	final ConfirmPayActivity activity;
	ConfirmPayWechatCheckListener(ConfirmPayActivity activity){
		this.activity = activity;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking does nothing, so the other radios keep their state.
		if (isChecked) {
			activity.alipayRadio.setChecked(false);
			activity.baiduRadio.setChecked(false);
		}
	}
}
