/*
 * Keeps the Baidu option exclusive on the pay screen: checking it clears the Alipay and WeChat
 * radios.
 */
package com.selvifen.passenger.pinche;

import android.widget.CompoundButton;

/**
 * 选中后取消其他支付方式
 */
class ConfirmPayBaiduCheckListener implements CompoundButton.OnCheckedChangeListener{
	final ConfirmPayActivity activity;
	ConfirmPayBaiduCheckListener(ConfirmPayActivity activity){
		this.activity = activity;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only a check clears the others; unchecking leaves them unchanged.
		if (isChecked) {
			activity.alipayRadio.setChecked(false);
			activity.wechatRadio.setChecked(false);
		}
	}
}
