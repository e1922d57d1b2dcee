/*
 * Handles the confirm click by calling onConfirm on the dialog's action listener, if one is set,
 * and then closing the dialog.
 */
package com.selvifen.view;

import android.view.View;

class CancelAlertConfirmListener implements View.OnClickListener {
	final CancelAlertFragmentDialog dialog;

	CancelAlertConfirmListener(CancelAlertFragmentDialog cancelAlertFragmentDialog) {
		dialog = cancelAlertFragmentDialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.actionListener != null) {
			dialog.actionListener.onConfirm();
		}
		// The dialog closes whether or not a listener was set.
		dialog.dismiss();
	}
}
