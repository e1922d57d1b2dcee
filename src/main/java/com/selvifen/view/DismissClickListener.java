/*
 * Closes the IsTogetherFragmentDialog on click without calling its result callback.
 */
package com.selvifen.view;

import android.view.View;

/**
 * 取消点击监听器
 * 
 */
class DismissClickListener implements View.OnClickListener {
	final IsTogetherFragmentDialog dialog;
	
	DismissClickListener(IsTogetherFragmentDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
