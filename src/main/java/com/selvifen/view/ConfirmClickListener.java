/*
 * On confirm, passes the dialog's isTogether value to its BoolCallback and then dismisses; with no
 * listener set, the click does nothing and the dialog stays open.
 */
package com.selvifen.view;

import android.view.View;

/**
 * 确认点击监听器
 * 
 */
class ConfirmClickListener implements View.OnClickListener {
	final IsTogetherFragmentDialog dialog;
	
	ConfirmClickListener(IsTogetherFragmentDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		if (dialog.listener != null) {			
			dialog.listener.onResult(dialog.isTogether);//是否同路回调接口
			dialog.dismiss();
		}
	}
}
