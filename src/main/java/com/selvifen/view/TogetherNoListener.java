/*
 * Handles the "no" option: calls updateOptions(false) on the dialog and writes its isTogether
 * field, which ConfirmClickListener later reports.
 */
package com.selvifen.view;

import android.view.View;

/**
 * “不同路”点击监听器
 * 
 */
class TogetherNoListener implements View.OnClickListener {
	final IsTogetherFragmentDialog dialog;
	
	TogetherNoListener(IsTogetherFragmentDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.updateOptions(false);//选择“否”
		dialog.isTogether = true;
	}
}
