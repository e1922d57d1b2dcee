/*
 * On click, calls confirm on the tips dialog's listener if one is set, then closes the dialog in
 * either case.
 */
package com.selvifen.view;

import android.view.View;

class TipsDialogConfirmListener implements View.OnClickListener {

	final SelviFenTipsDialog tipsDialog;

	TipsDialogConfirmListener(SelviFenTipsDialog tipsDialog) {
		this.tipsDialog = tipsDialog;
	}

	@Override
	public void onClick(View v) {
		if (tipsDialog.tipsListener != null) {
			tipsDialog.tipsListener.confirm();
		}
		tipsDialog.dismiss();
	}
}
