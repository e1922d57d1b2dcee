/*
 * Closes the tips dialog on click, without calling its tips listener.
 */
package com.selvifen.view;

import android.view.View;

class TipsDialogCloseListener implements View.OnClickListener {

	final SelviFenTipsDialog tipsDialog;

	TipsDialogCloseListener(SelviFenTipsDialog tipsDialog) {
		this.tipsDialog = tipsDialog;
	}

	@Override
	public void onClick(View v) {
		tipsDialog.dismiss();
	}
}
