/*
 * Handles the "yes" option: calls updateOptions(true) on the dialog and writes its isTogether
 * field, which ConfirmClickListener later reports.
 */
package com.selvifen.view;

import android.view.View;

/**
 * "同路"点击监听器
 * 
 */
class TogetherYesListener implements View.OnClickListener {
	final IsTogetherFragmentDialog dialog;
	
	TogetherYesListener(IsTogetherFragmentDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.updateOptions(true);//选择“是”
		dialog.isTogether = false;
	}
}
