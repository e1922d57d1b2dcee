/*
 * Handles a click by calling onDismiss on the dialog's action listener, if one is set, and then
 * closing the dialog either way.
 */
package com.selvifen.view;

import android.view.View;

class CancelAlertOkListener implements View.OnClickListener {
	final CancelAlertFragmentDialog dialog;

	CancelAlertOkListener(
			CancelAlertFragmentDialog cancelAlertFragmentDialog) {
		dialog = cancelAlertFragmentDialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.actionListener != null) {
			dialog.actionListener.onDismiss();
		}
		dialog.dismiss();
	}
}
